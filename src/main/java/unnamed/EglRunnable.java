/*
 * Runnable that calls one of two static EglThread methods on the stored thread: kind 0 calls
 * EglThread.a, and any other kind calls EglThread.c.
 */
package unnamed;

import com.discord.org.webrtc.EglThread;

public final class EglRunnable implements Runnable {
    public final EglThread thread;
    public final int kind;

    public EglRunnable(EglThread eglThread, int i) {
        this.kind = i;
        this.thread = eglThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EglThread.a(this.thread);
                return;
            default:
                EglThread.c(this.thread);
                return;
        }
    }
}
