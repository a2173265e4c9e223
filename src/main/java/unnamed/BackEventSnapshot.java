/*
 * Copies the five values of a BackEventData into final fields at construction and prints them in
 * toString; the fields are primitives, so later changes to the source object do not reach the
 * copy.
 */
package unnamed;

/** Snapshot of a [BackEventCompat] with primitive properties. */
public final class BackEventSnapshot {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventSnapshot(BackEventData backEventCompat) {
        // getClass throws NullPointerException on a null argument before any field is read.
        backEventCompat.getClass();
        float touchX = backEventCompat.touchX;
        float touchY = backEventCompat.touchY;
        float progress = backEventCompat.progress;
        int swipeEdge = backEventCompat.swipeEdge;
        long frameTimeMillis = backEventCompat.frameTimeMillis;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        // The label reads BackEventCompat rather than this class's name, e.g.
        // "BackEventCompat(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0,
        // frameTimeMillis=100)".
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
