/*
 * Immutable holder that pairs an integer width and height with an e83 function.
 */
package unnamed;

public final class LayoutSlot {
    public final int width;
    public final int height;
    public final e83 measurer;

    public LayoutSlot(int width, int height, e83 measure) {
        this.width = width;
        this.height = height;
        this.measurer = measure;
    }
}
