/*
 * No-argument callback bound to a magnifier state node, with kind picking the action: 0 refreshes
 * the node's center, 1 wraps the stored center as a PackedOffset, and any other kind returns the
 * root offset of the current layout position.
 */
package unnamed;

public final class ItemOffsetLambda
implements NoArgCallback {
    public final int kind;
    public final MagnifierStateNode owner;

    public ItemOffsetLambda(MagnifierStateNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.owner.updateCenter();
                return UnitValue.INSTANCE;
            }
            case 1: {
                long l = this.owner.center;
                return new PackedOffset(l);
            }
            default: {
                // centerState is read on every call, so the result follows the most recent layout
                // position rather than a cached one.
                LayoutPosition layoutPosition = (LayoutPosition)this.owner.centerState.getValue();
                // Without a position the result is a packed pair of NaN floats.
                long l = layoutPosition != null ? layoutPosition.toRootOffset(0L) : 9205357640488583168L;
                return new PackedOffset(l);
            }
        }
    }
}
