/*
 * One-argument callback that positions a layout item inside the placement scope it receives. The
 * position is the component-wise sum of two packed offsets, and the item keeps its own z-index and
 * the stored alignment.
 */
package unnamed;

public final class AddOffsetLambda extends ArityLambda implements OneArgFunction {
    public final LayerBlock alignment;
    public final long left;
    public final long right;
    public final LayoutItem target;

    public AddOffsetLambda(LayoutItem target, long left, long right, LayerBlock alignment) {
        super(1);
        this.target = target;
        this.left = left;
        this.right = right;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object parentScope) {
        PlacementHost scope = (PlacementHost) parentScope;
        // Each 32-bit half is added as an int, so an overflowing sum wraps within its half and
        // does not carry into the other.
        long left = this.left;
        long right = this.right;

        // Throws NullPointerException for a null scope before anything is placed.
        scope.getClass();
        LayoutItem target = this.target;
        PlacementHost.prepareScope(scope, target);
        // Adds the two packed (x, y) offsets component-wise
        target.placeWithLayer(IntOffsets.pack((long) (((int) (right >> 32)) + ((int) (left >> 32))) << 32 | (((long) ((int) (right & 4294967295L))) + ((long) ((int) (left & 4294967295L)))) & 4294967295L, target.zIndex), 0.0f, this.alignment);
        return UnitValue.UNIT;
    }
}
