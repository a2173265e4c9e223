/*
 * Produces one of three results for a CounterStore, picked by kind. Kind 0 builds and checks the
 * counter file path. Kind 1 loads the native library and maps that file into a SharedCounter. Any
 * other kind builds and checks the second file path. Kind 1 gets its file through a fresh kind-0
 * loader, so both use the same path. Checked exceptions from any branch leave invoke through
 * rethrow.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class CounterFileLoader extends LambdaBase implements NoArgFunction {
    public final int kind;
    public final CounterStore store;

    public CounterFileLoader(CounterStore counterStore, int i) {
        super(0);
        this.kind = i;
        this.store = counterStore;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    String suffix = this.store.counterFileSuffix;
                    // The suffix is appended to the absolute path as plain text, so a base of
                    // /data/x with suffix .c gives /data/x.c. The file goes through
                    // CounterStore.checkFile before it is returned.
                    File newFile = new File(this.store.baseFile.getAbsolutePath() + suffix);
                    CounterStore.checkFile(this.store, newFile);
                    return newFile;
                }
                case 1: {
                    // The native library must be loaded before any NativeSharedCounter call below.
                    System.loadLibrary("datastore_shared_counter");
                    File counterFile = (File) new CounterFileLoader(this.store, 0).invoke();
                    ParcelFileDescriptor descriptor = null;
                    SharedCounter counter;
                    try {
                        // read-write, created if missing
                        descriptor = ParcelFileDescriptor.open(counterFile, 939524096);
                        int fd = descriptor.getFd();
                        NativeSharedCounter nativeCounter = SharedCounter.nativeCounter;
                        // The file is truncated before it is mapped, and a nonzero status aborts
                        // with IOException.
                        if (nativeCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long address = nativeCounter.nativeCreateSharedCounter(fd);
                        // Only a negative address counts as a failed mapping; zero and positive
                        // values are accepted.
                        if (address < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counter = new SharedCounter(address);
                    } catch (Throwable e) {
                        // descriptor is still null if open itself threw, so only a descriptor that
                        // was opened gets closed before the exception propagates.
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        throw e;
                    }
                    // On success the descriptor is closed as well, and only the native address is
                    // kept, inside the SharedCounter.
                    descriptor.close();
                    return counter;
                }
                default: {
                    String suffix2 = this.store.otherFileSuffix;
                    File newFile2 = new File(this.store.baseFile.getAbsolutePath() + suffix2);
                    CounterStore.checkFile(this.store, newFile2);
                    return newFile2;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
