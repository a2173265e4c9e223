package unnamed;

import callaza.CallaZa;

public final class NativeHandle implements AutoCloseable {
    public long handle;

    /**
     * Idempotent: the handle is zeroed after release, so a second close does nothing.
     */
    @Override
    public final void close() {
        long l = this.handle;
        if (l != 0) {
            CallaZa callaZa = CallaZa.INSTANCE;
            CallaZa.destroyGles(l);
        }
        this.handle = 0L;
    }
}
