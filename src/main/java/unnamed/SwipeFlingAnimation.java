/*
 * A fling behaviour for a swipe shape whose corner values come from SwipeBounds and are clamped
 * into a progress range held in an observable state. The range starts at 0 to 1, so values read
 * before the first animateTo are clamped to at most 1. animateTo stores the size, sets the range
 * to half of the float in the size's low 32 bits, and hands the four clamped corners to a RowKey
 * to resolve. computeScrollDelta measures the gap between the start corners and the end corners.
 */
package unnamed;

public final class SwipeFlingAnimation implements FlingBehavior
{
    public final SwipeBounds bounds;
    public final ReadOnlyState progress;

    public SwipeFlingAnimation(SwipeBounds boundsController)
    {
        bounds = boundsController;
        progress = AtomicHelper.createState(new FloatClosedRange(0.0F, 1.0F));
    }

    @Override
    public final float computeScrollDelta()
    {
        // Averages clamped topStart and bottomStart, subtracts the average of topEnd and
        // bottomEnd, and scales by 0.11. With a range of 0 to 100, corners of 10 and 30 against 0
        // and 0 give 20 times 0.11, about 2.2.
        float f = ((Number)FloatMath.clampToRange(SwipeBounds.topStart(bounds), getCurrentVector())).floatValue();
        float f1 = ((Number)FloatMath.clampToRange(SwipeBounds.topEnd(bounds), getCurrentVector())).floatValue();
        return ((((Number)FloatMath.clampToRange(SwipeBounds.bottomStart(bounds), getCurrentVector())).floatValue() + f) / 2 - (f1 + ((Number)FloatMath.clampToRange(SwipeBounds.bottomEnd(bounds), getCurrentVector())).floatValue()) / 2) * 0.11F;
    }

    @Override
    public final Clamp animateTo(long sizeL, LayoutDirection ld, DensityConverter density)
    {
        bounds.size = sizeL;
        // Example: if the low 32 bits of sizeL hold the float 200, the range becomes 0 to 100.
        float f = Float.intBitsToFloat((int) (sizeL & 0xFFFFFFFFL)) / 2.0F;
        FloatClosedRange floatClosedRange = new FloatClosedRange(0.0F, f);
        progress.setValue(floatClosedRange);
        float f10 = ((Number)FloatMath.clampToRange(SwipeBounds.topStart(bounds), getCurrentVector())).floatValue();
        FloatVector1D f10v = new FloatVector1D(f10);
        float f11 = ((Number)FloatMath.clampToRange(SwipeBounds.topEnd(bounds), getCurrentVector())).floatValue();
        FloatVector1D f11v = new FloatVector1D(f11);
        float f12 = ((Number)FloatMath.clampToRange(SwipeBounds.bottomStart(bounds), getCurrentVector())).floatValue();
        FloatVector1D f12v = new FloatVector1D(f12);
        float f13 = ((Number)FloatMath.clampToRange(SwipeBounds.bottomEnd(bounds), getCurrentVector())).floatValue();
        FloatVector1D f13v = new FloatVector1D(f13);
        // RowKey takes the corners as topStart, topEnd, bottomEnd, bottomStart, not in the order
        // they were computed.
        RowKey resolver = new RowKey(f10v, f11v, f13v, f12v);
        return resolver.resolve(sizeL, ld, density);
    }

    public final ClosedRange getCurrentVector()
    {
        return (ClosedRange)progress.getValue();
    }
}
