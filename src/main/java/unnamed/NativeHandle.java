/*
 * Owns a native handle and releases it on close, then zeroes it so a second close calls nothing.
 */
package unnamed;

import callaza.CallaZa;

public final class NativeHandle implements AutoCloseable {
    public long handle;

    @Override
    public final void close() {
        long gles = this.handle;
        if (gles != 0) {
            CallaZa.destroyGles(gles);
        }
        this.handle = 0L;
    }
}
