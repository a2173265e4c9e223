/*
 * Placement callback that positions one Placeable in a MeasureScope. The kind chooses between
 * placing it at a fixed offset and centring it inside a width-by-height box.
 */
package unnamed;

public final class CenteredPlacement implements UnaryCallback {
    public final int kind;
    public final int width;
    public final Placeable placeable;
    public final int height;

    /**
     * The fourth argument is the kind, not the first; for kind 0, width and height act as the x
     * and y offset.
     */
    public CenteredPlacement(Placeable placeable, int i, int i2, int i3) {
        this.kind = i3;
        this.placeable = placeable;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object scope) {
        MeasureScope placementScope = (MeasureScope) scope;
        switch (this.kind) {
            case 0:
                MeasureScope.placeRelative(placementScope, this.placeable, this.width, this.height);
                return UnitValue.INSTANCE;
            case 1:
                // Integer centring truncates toward zero. A box width of 100 and a placeable width
                // of 33 give x = 33, and a placeable of 55 in a box of 50 gives x = -2.
                MeasureScope.placeRelative(placementScope, this.placeable, (this.width - this.placeable.width) / 2, (this.height - this.placeable.height) / 2);
                return UnitValue.INSTANCE;
            case 2:
                // Same centring in float, so a half pixel such as 67 / 2.0 = 33.5 goes to
                // roundToInt instead of being cut off.
                MeasureScope.placeRelative(placementScope, this.placeable, BaseAdapter.roundToInt((this.width - this.placeable.width) / 2.0f), BaseAdapter.roundToInt((this.height - this.placeable.height) / 2.0f));
                return UnitValue.INSTANCE;
            // Any unknown kind falls back to the fixed-offset placement of kind 0.
            default:
                MeasureScope.placeRelative(placementScope, this.placeable, this.width, this.height);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Always builds the rounded-centring kind 2.
     */
    public CenteredPlacement(int i, int i2, Placeable placeable) {
        this.kind = 2;
        this.width = i;
        this.placeable = placeable;
        this.height = i2;
    }
}
