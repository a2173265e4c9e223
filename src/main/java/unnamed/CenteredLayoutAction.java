/*
 * Places up to three children of a single-row layout when the placement scope invokes it. The
 * start child sits at the left edge and the center child sits flush against the right edge of the
 * maximum constraint width, both centered vertically in the layout height. The end child is
 * right-aligned inside an end margin when hasEnd is set. Otherwise, if hasOverflow is set, it is
 * placed below the row at the given offset, and with neither flag it is not placed.
 */
package unnamed;

public final class CenteredLayoutAction implements Action1 {
    public final Placeable startPlaceable;
    public final int layoutHeight;
    public final Placeable centerPlaceable;
    public final long constraints;
    public final boolean hasEnd;
    public final Placeable endPlaceable;
    public final int endMargin;
    public final boolean hasOverflow;
    public final int overflowOffset;

    public CenteredLayoutAction(Placeable placeable, int i, Placeable placeable2, long j, boolean z, Placeable placeable3, int i2, boolean z2, int i3) {
        startPlaceable = placeable;
        layoutHeight = i;
        centerPlaceable = placeable2;
        constraints = j;
        hasEnd = z;
        endPlaceable = placeable3;
        endMargin = i2;
        hasOverflow = z2;
        overflowOffset = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        // The getClass call fails with a NullPointerException on a null scope before anything is
        // placed.
        scope.getClass();
        Placeable startPlaceable = this.startPlaceable;
        int startHeight = startPlaceable.height;
        int h = layoutHeight;
        // Vertical centering uses integer division, so an odd gap rounds down: layout height 57
        // with a 24-pixel child gives y = 16.
        PlacementScope.place(scope, startPlaceable, 0, (h - startHeight) / 2);
        long constraints = this.constraints;
        int maxWidth = ConstraintsUtil.getMaxWidth(constraints);
        Placeable centerPlaceable = this.centerPlaceable;
        // x is maxWidth minus the child's width, so with maxWidth 400 and width 48 the child's
        // right edge lands exactly at 400.
        PlacementScope.place(scope, centerPlaceable, maxWidth - centerPlaceable.width, (h - centerPlaceable.height) / 2);
        Placeable endPlaceable = this.endPlaceable;
        if (hasEnd) {
            // The same right alignment, pulled left by endMargin: maxWidth 400, margin 16 and
            // width 48 give x = 336.
            PlacementScope.place(scope, endPlaceable, ConstraintsUtil.getMaxWidth(constraints) - endMargin - endPlaceable.width, (h - endPlaceable.height) / 2);
        } else if (hasOverflow) {
            // The overflow position is below the row rather than centered: y is the layout height
            // plus overflowOffset, and x is 0.
            PlacementScope.place(scope, endPlaceable, 0, h + overflowOffset);
        }
        return UnitValue.INSTANCE;
    }
}
