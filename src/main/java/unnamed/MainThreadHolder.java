/*
 * Process-wide singleton created at class load with a FlushPolicy and the main thread's Looper;
 * the constructor keeps only the dispatcher.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHolder {
    public final FlushPolicy dispatcher;
    public static final MainThreadHolder INSTANCE = new MainThreadHolder(new FlushPolicy(19), Looper.getMainLooper());

    public MainThreadHolder(FlushPolicy dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
