/*
 * Applies optional minimum and maximum width and height bounds to one child's measurement and to
 * its intrinsic sizes. The bounds are dp floats, and NaN means unset. resolveBounds turns the four
 * fields into pixel constraints, and every other method starts from that result. measure either
 * reconciles the incoming constraints with them through ConstraintsHelper.enforce or merges the
 * two side by side, then lays out at the child's size. The intrinsic methods answer directly when
 * the bounds fix the queried dimension and otherwise clamp the child's answer into the bounds.
 */
package unnamed;

public final class BoundedMeasurePolicy extends ModifierNode implements IntrinsicMeasurePolicy {

    /**
     * The fields are read on every call, so a change takes effect at the next measure or intrinsic
     * query. A NaN field leaves that side to the incoming constraints in measure and to the
     * defaults in resolveBounds.
     */
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    /**
     * When true, measure uses ConstraintsHelper.enforce instead of the per-side merge, and
     * intrinsic queries pass the cross-axis size to the child unclamped.
     */
    public boolean reverse;

    @Override
    public final int minIntrinsicHeight(LayoutNode uiLayoutNode, IntrinsicMeasureScope2 iMeasureScope, int i) {
        LayoutNode layoutNode = uiLayoutNode;
        long constraints = resolveBounds(layoutNode);
        // A fixed resolved height answers without consulting the child. Otherwise the given width
        // is first clamped into the bounds, unless reverse is set.
        if (Constraints.hasFixedHeight(constraints)) {
            return Constraints.getMaxHeight(constraints);
        }
        return ConstraintsHelper.constrainHeight(iMeasureScope.minIntrinsicHeight(!reverse ? ConstraintsHelper.constrainWidth(i, constraints) : i), constraints);
    }

    /**
     * Each field is rounded to pixels with the given density scope, so the same dp bounds give
     * different pixel constraints at different densities.
     */
    public final long resolveBounds(DensityScope2 dScope) {
        int i = 0;

        // An unset maximum becomes Integer.MAX_VALUE, meaning unbounded, and a negative rounded
        // value is raised to 0.
        int maxWidth = Float.isNaN(this.maxX) ? Integer.MAX_VALUE : dScope.roundToPx(this.maxX);
        if (maxWidth < 0) {
            maxWidth = 0;
        }

        int maxHeight = Float.isNaN(this.maxY) ? Integer.MAX_VALUE : dScope.roundToPx(this.maxY);
        if (maxHeight < 0) {
            maxHeight = 0;
        }

        int minWidth;
        if (!Float.isNaN(this.minX)) {
            minWidth = dScope.roundToPx(this.minX);
            if (minWidth < 0) minWidth = 0;
            // A minimum is clamped into 0..max, so it can equal Integer.MAX_VALUE only when the
            // maximum is unbounded; that value is then dropped to 0 so the minimum is never
            // infinite. Example: minX rounding to 20 stays 20 against an unbounded max.
            if (minWidth > maxWidth) minWidth = maxWidth;
            if (minWidth == Integer.MAX_VALUE) minWidth = 0;
        } else {
            minWidth = 0;
        }

        if (!Float.isNaN(this.minY)) {
            int m = dScope.roundToPx(this.minY);
            if (m < 0) m = 0;
            if (m > maxHeight) m = maxHeight;
            // Height gets the same clamping, and i stays 0 when minY is unset or clamps to
            // Integer.MAX_VALUE.
            if (m != Integer.MAX_VALUE) i = m;
        }

        return ConstraintsHelper.create(minWidth, maxWidth, i, maxHeight);
    }

    @Override
    public final MeasureResult measure(DensityScope2 dScope, IntrinsicMeasureScope2 iMeasureScope, long j) {
        DensityScope2 density = dScope;
        long sizeConstraints = resolveBounds(density);
        long bounds;
        if (reverse) {
            // With reverse set, the incoming constraints j and the resolved bounds are reconciled
            // entirely by ConstraintsHelper.enforce.
            bounds = ConstraintsHelper.enforce(j, sizeConstraints);
        } else {
            // Each side takes the resolved value when its field is set. Otherwise it keeps the
            // incoming value, pulled back so it cannot cross the opposite resolved bound. Example:
            // with minX unset, an incoming minWidth of 300 and a resolved maxWidth of 200 give
            // 200. With maxX unset, an incoming maxWidth of 100 and a resolved minWidth of 150
            // give 150.
            int minWidth;
            if (!Float.isNaN(minX)) {
                minWidth = Constraints.getMinWidth(sizeConstraints);
            } else {
                minWidth = Constraints.getMinWidth(j);
                int maxConstraint = Constraints.getMaxWidth(sizeConstraints);
                if (minWidth > maxConstraint) minWidth = maxConstraint;
            }

            int maxWidth;
            if (!Float.isNaN(maxX)) {
                maxWidth = Constraints.getMaxWidth(sizeConstraints);
            } else {
                maxWidth = Constraints.getMaxWidth(j);
                int minCon = Constraints.getMinWidth(sizeConstraints);
                if (maxWidth < minCon) maxWidth = minCon;
            }

            int minHeight;
            if (!Float.isNaN(minY)) {
                minHeight = Constraints.getMinHeight(sizeConstraints);
            } else {
                minHeight = Constraints.getMinHeight(j);
                int maxCon = Constraints.getMaxHeight(sizeConstraints);
                if (minHeight > maxCon) minHeight = maxCon;
            }

            int maxHeight;
            if (!Float.isNaN(maxY)) {
                maxHeight = Constraints.getMaxHeight(sizeConstraints);
            } else {
                maxHeight = Constraints.getMaxHeight(j);
                int minCon2 = Constraints.getMinHeight(sizeConstraints);
                if (maxHeight < minCon2) maxHeight = minCon2;
            }

            bounds = ConstraintsHelper.create(minWidth, maxWidth, minHeight, maxHeight);
        }

        // The child is measured once, and the layout takes exactly its width and height.
        Placeable p = iMeasureScope.measure(bounds);
        int pw = p.width;
        int ph = p.height;
        return density.layout(pw, ph, Alignment.EMPTY, new PlacementBlock(p, 18));
    }

    @Override
    public final int minIntrinsicWidth(LayoutNode uiLayoutNode, IntrinsicMeasureScope2 iMeasureScope, int i) {
        LayoutNode layoutNode = uiLayoutNode;
        long constraints = resolveBounds(layoutNode);
        // Mirrors minIntrinsicHeight with the axes swapped: a fixed resolved width is returned
        // directly, otherwise the height is clamped before the child is asked.
        if (Constraints.hasFixedWidth(constraints)) {
            return Constraints.getMaxWidth(constraints);
        }
        return ConstraintsHelper.constrainWidth(iMeasureScope.minIntrinsicWidth(!reverse ? ConstraintsHelper.constrainHeight(i, constraints) : i), constraints);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutNode uiLayoutNode, IntrinsicMeasureScope2 iMeasureScope, int i) {
        LayoutNode layoutNode = uiLayoutNode;
        long constraints = resolveBounds(layoutNode);
        if (Constraints.hasFixedHeight(constraints)) {
            return Constraints.getMaxHeight(constraints);
        }
        return ConstraintsHelper.constrainHeight(iMeasureScope.maxIntrinsicHeight(!reverse ? ConstraintsHelper.constrainWidth(i, constraints) : i), constraints);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutNode uiLayoutNode, IntrinsicMeasureScope2 iMeasureScope, int i) {
        LayoutNode layoutNode = uiLayoutNode;
        long constraints = resolveBounds(layoutNode);
        if (Constraints.hasFixedWidth(constraints)) {
            return Constraints.getMaxWidth(constraints);
        }
        return ConstraintsHelper.constrainWidth(iMeasureScope.maxIntrinsicWidth(!reverse ? ConstraintsHelper.constrainHeight(i, constraints) : i), constraints);
    }
}
