/*
 * Draw callback that strokes at x 0, a fixed distance above the bottom of a stored size.
 */
package unnamed;

public final class OffsetDrawLambda implements UnaryCallback {
    public final long size;
    public final StrokePaint paint;
    public final int strokeWidth;
    public final int inset;

    public OffsetDrawLambda(
            StrokePaint paint,
            long size,
            int inset,
            int strokeWidth
    ) {
        this.paint = paint;
        this.size = size;
        this.inset = inset;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public Object invoke(Object obj) {
        StrokeScope strokeScope = (StrokeScope) obj;
        long size = this.size;

        // y is the height minus the inset minus 5 converted by toPx. For example, height 100,
        // inset 10 and a toPx(5) of 10 give 80.
        strokeScope.drawStroke(0.0f, Dimensions.getHeight(size) - this.inset - strokeScope.toPx(5.0f), this.strokeWidth, this.paint);

        return UnitValue.INSTANCE;
    }
}
