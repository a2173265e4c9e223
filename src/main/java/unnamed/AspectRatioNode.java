/*
 * Layout modifier node that pins the child's height and/or width to a size computed from
 * aspectRatio before measuring it. Each axis is handled on its own: a bounded axis that
 * orientation does not exclude gets a single fixed size, while an unbounded or excluded axis keeps
 * its incoming min/max range. The child is measured once with the resulting constraints, and the
 * node takes on the child's measured size.
 */
package unnamed;

public final class AspectRatioNode extends ModifierNode implements LayoutModifier {
    public Orientation orientation;
    public float aspectRatio;

    @Override // unnamed.LayoutModifier
    public final MeasureResult measure(DensityScope2 densityScope, IntrinsicMeasureScope2 intrinsicMeasureScope2, long j) {
        int i;
        int i2;
        int i3;
        int i4;
        boolean hasBoundedHeight = Constraints.hasBoundedHeight(j);
        Orientation orientation = this.orientation;
        // With a bounded height and any orientation except Vertical, height becomes maxHeight
        // times aspectRatio, rounded, then clamped to [minHeight, maxHeight] and used as both
        // bounds. For example, max 200, min 50 and ratio 0.5 give 100; ratio 2.0 gives 400, which
        // is clamped to 200.
        if (hasBoundedHeight && orientation != Orientation.Vertical) {
            int round = Math.round(Constraints.maxHeight(j) * this.aspectRatio);
            int minHeight = Constraints.minHeight(j);
            int maxHeight = Constraints.maxHeight(j);
            if (round < minHeight) {
                round = minHeight;
            }
            if (round > maxHeight) {
                round = maxHeight;
            }
            i = round;
            i2 = i;
        } else {
            i = Constraints.minHeight(j);
            i2 = Constraints.maxHeight(j);
        }
        // Applies the same rule to width from maxWidth. It is skipped when orientation is
        // Horizontal or the width is unbounded.
        if (Constraints.hasBoundedWidth(j) && orientation != Orientation.Horizontal) {
            int round2 = Math.round(Constraints.maxWidth(j) * this.aspectRatio);
            int minWidth = Constraints.minWidth(j);
            int maxWidth = Constraints.maxWidth(j);
            if (round2 < minWidth) {
                round2 = minWidth;
            }
            if (round2 > maxWidth) {
                round2 = maxWidth;
            }
            i3 = round2;
            i4 = i3;
        } else {
            i3 = Constraints.minWidth(j);
            i4 = Constraints.maxWidth(j);
        }
        // Passes the four values in height-min, height-max, width-min, width-max order, matching
        // how they were computed above.
        Placeable cache = intrinsicMeasureScope2.measure(ConstraintsFactory.create(i, i2, i3, i4));
        int width = cache.width;
        int height = cache.height;
        // Reports the child's measured width and height as this node's size and places the child
        // through a PlacementBlock.
        return densityScope.layout(width, height, ScreenRegistrar.EMPTY, new PlacementBlock(cache, 7));
    }
}
