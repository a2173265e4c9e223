/*
 * Opaque modifier node that keeps the last packed size it received per frame and passes each
 * differing value to offsetListener.
 */
package unnamed;

public final class OffsetChangeNode extends ModifierNode implements FrameTimeListener {
    public long offset;
    public UnaryCallback offsetListener;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public final void onFrameTime(long newOffset) {
        if (!PackedSize.same(this.offset, newOffset)) {
            this.offsetListener.invoke(new PackedSize(newOffset));
            this.offset = newOffset;
        }
    }
}
