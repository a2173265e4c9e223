/*
 * Keeps a count and two long values until run. It then asks the owner's kw1 for a handle through H
 * and passes that handle, the code 1006 and a jw1 carrying the captured values to L.
 */
package unnamed;

public final class DeferredPostRunnable implements Runnable {
    public final aa0 owner;
    public final int count;
    public final long firstValue;
    public final long secondValue;

    public DeferredPostRunnable(aa0 owner, int count, long firstValue, long secondValue) {
        this.owner = owner;
        this.count = count;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        kw1 target = this.owner.b;
        s27 queue = target.d;
        // Uses the last queued entry, or null when the queue is empty.
        hd handle = target.H(((yx3) queue.X).isEmpty() ? null : (l35) p90.w((yx3) queue.X));
        // The same handle is passed both as L's first argument and inside the jw1, so both see the
        // same entry.
        target.L(handle, 1006, new jw1(handle, this.count, this.firstValue, this.secondValue));
    }
}
