/*
 * Builds a context from the given parent on the first getCoroutineContext call, and lets d or e
 * cancel it whether or not it has been built yet. The job field starts as null and then holds
 * either the shared placeholder, meaning it was cancelled before first use, or the built context.
 * cancelJob and the creation step both synchronize on the same lock. b does nothing.
 */
package unnamed;

public final class LazyJobContext implements qj1, op6 {
    /**
     * volatile lets the unlocked check in getCoroutineContext see a context that was stored under
     * the lock.
     */
    public volatile gj1 job;
    public final gj1 context;
    /**
     * The lock is this object itself, so cancelJob and the creation block in getCoroutineContext
     * exclude each other.
     */
    public final LazyJobContext lock;

    @Override
    public final void b() {
    }

    @Override
    public final void d() {
        this.cancelJob();
    }

    @Override
    public final void e() {
        this.cancelJob();
    }

    public static final bt0 placeholder = new bt0(0);

    public LazyJobContext(gj1 context) {
        this.context = context;
        this.lock = this;
    }

    public final void cancelJob() {
        synchronized (this.lock) {
            gj1 ctx = this.job;
            if (ctx == null) {
                // Not created yet: remember that it was cancelled before first use.
                this.job = placeholder;
            } else {
                rl0.s(ctx, new v43(0));
            }
        }
    }

    @Override
    public final gj1 getCoroutineContext() {
        gj1 ctx = this.job;
        // Once a built context is stored, this path takes no lock; the placeholder still goes
        // through the locked step so that the cancelled context gets built.
        if (ctx == null || ctx == placeholder) {
            // The handler is resolved before locking: a bb1 found under bb1.X is wrapped with this
            // object, otherwise bi2.c is used.
            bb1 handler = (bb1) this.context.I0(bb1.X);
            gj1 exceptionHandler;
            if (handler != null) {
                exceptionHandler = new rp6(handler, this);
            } else {
                exceptionHandler = bi2.c;
            }
            // Re-check under the lock; the context is built on first use, already cancelled if cancelJob ran first.
            synchronized (this.lock) {
                // If another thread has already stored a built context, neither branch runs and
                // that context is written back unchanged.
                ctx = this.job;
                if (ctx == null) {
                    gj1 parent = this.context;
                    a64 parentJob = (a64) parent.I0(vk3.h0);
                    ctx = parent.F0(new c64(parentJob)).F0(bi2.c).F0(exceptionHandler);
                } else if (ctx == placeholder) {
                    gj1 parent = this.context;
                    a64 parentJob = (a64) parent.I0(vk3.h0);
                    i64 cancelledJob = new c64(parentJob);
                    cancelledJob.z(new v43(0));
                    ctx = parent.F0(cancelledJob).F0(bi2.c).F0(exceptionHandler);
                }
                this.job = ctx;
            }
        }
        ctx.getClass();
        return ctx;
    }
}
