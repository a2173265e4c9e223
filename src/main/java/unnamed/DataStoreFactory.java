/*
 * Lazy producer whose result depends on index: index 0 returns the stream of the owner's
 * connection, and any other index opens a new file connection for the owner's storage. Opening
 * resolves the storage file to its canonical form and records its path in a shared static set
 * under a lock, so a second open on the same path fails with IllegalStateException. Every
 * throwable, checked ones included, is passed on unchanged.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreFactory extends LambdaBase implements Function0 {
    public final int index;
    public final FileBackedStore owner;

    @Override // unnamed.Function0
    public final Object invoke() {
        try {
            switch (this.index) {
                case 0:
                    return ((FileConnection) this.owner.connection.getValue()).stream;
                default:
                    FileStorage storage = this.owner.storage;
                    // The canonical form makes different spellings of one file, such as relative
                    // and absolute paths, give the same key.
                    File canonicalFile = ((File) storage.fileProducer.invoke()).getCanonicalFile();
                    // The check and the insert share one lock, so two threads cannot both pass the
                    // contains test for the same path.
                    synchronized (FileStorage.activePathsLock) {
                        String path = canonicalFile.getAbsolutePath();
                        Set activePaths = FileStorage.activePaths;
                        if (activePaths.contains(path)) {
                            String str = "There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(str.toString());
                        }
                        path.getClass();
                        activePaths.add(path);
                    }
                    return new FileConnection(canonicalFile, storage.serializer, (SuspendingStream) storage.streamFactory.invoke(canonicalFile), new FileCallback(canonicalFile, 7));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DataStoreFactory(FileBackedStore owner, int i) {
        super(0);
        this.index = i;
        this.owner = owner;
    }
}
