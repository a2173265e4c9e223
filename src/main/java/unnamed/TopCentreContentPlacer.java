/*
 * Places a primary placeable and an optional secondary one side by side, each centred vertically.
 * For LiveScene, the pair is centred within the width minus padding. Otherwise, the primary is
 * centred on the full width and shifted left only when it plus the secondary slot would pass the
 * padded edge. The secondary always follows the primary's right edge.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.TopCentreContent;

public final class TopCentreContentPlacer implements UnaryCallback {
    public final long constraints;
    public final Placeable primaryContent;
    public final Placeable secondaryContent;
    public final float horizontalPadding;
    public final TopCentreContent content;

    public TopCentreContentPlacer(long constraints, Placeable primaryContent, Placeable secondaryContent, float horizontalPadding, TopCentreContent content) {
        this.constraints = constraints;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.horizontalPadding = horizontalPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg) {
        float primaryX;
        MeasureScope measureScope = (MeasureScope) arg;
        measureScope.getClass();
        float maxWidth = ConstraintsOps.maxWidth(this.constraints);
        float primaryWidth = (float) this.primaryContent.width;
        Placeable placeable = this.secondaryContent;
        float secondaryWidth = placeable != null ? (float) placeable.width : 0.0f;
        // A 2 dp gap between the two placeables, converted to pixels.
        float spacing = measureScope.density() * 2.0f;
        float padding = measureScope.density() * this.horizontalPadding;
        boolean isLiveScene = this.content == TopCentreContent.LiveScene;
        // Outside LiveScene the slot reserves at least 88 dp, even when the secondary is missing
        // or narrower.
        float minSecondarySlot = measureScope.density() * 88.0f;
        float available = maxWidth - padding;
        // For LiveScene the slot is the gap plus the width only when the secondary has width;
        // otherwise it is 0, so the primary centres alone.
        float secondarySlot = isLiveScene ? secondaryWidth > 0.0f ? spacing + secondaryWidth + 0.0f : 0.0f : spacing + Math.max(secondaryWidth, minSecondarySlot);
        if (isLiveScene) {
            primaryX = (available - primaryWidth - secondarySlot) / 2.0f;
            // Clamps to the left edge so a pair wider than the available space starts at 0.
            if (primaryX < 0.0f) {
                primaryX = 0.0f;
            }
        } else {
            // centred on the full width, shifted left when the secondary slot would overflow
            float centredX = (maxWidth - primaryWidth) / 2.0f;
            primaryX = centredX;
            // Example at density 1 with maxWidth 400, padding 16 and primary 250 and no LiveScene:
            // the slot is 90 and centredX is 75. That gives an overflow of 75+250+90-384=31, so x
            // becomes 44.
            float overflow = ((primaryX + primaryWidth) + secondarySlot) - available;
            if (overflow > 0.0f) {
                primaryX -= overflow;
                // The floor is 0 unless the primary is wider than the row, in which case the
                // negative centred position is the limit.
                float minX = Math.min(centredX, 0.0f);
                if (primaryX < minX) {
                    primaryX = minX;
                }
            }
        }
        Placeable placeable2 = this.primaryContent;
        // The spare height is halved to centre vertically; integer division rounds toward zero.
        int offsetY = ConstraintsOps.maxHeight(this.constraints) - placeable2.height;
        measureScope.place(0.0f, offsetY / 2, BaseAdapter.roundToInt(primaryX), placeable2);
        if (placeable != null) {
            // The secondary starts at the primary's right edge plus the gap when it has width; the
            // 88 dp minimum affects only the primary's shift, not this position.
            measureScope.place(0.0f, (ConstraintsOps.maxHeight(this.constraints) - placeable.height) / 2, BaseAdapter.roundToInt(primaryWidth + primaryX + (secondaryWidth > 0.0f ? spacing + 0.0f : 0.0f)), placeable);
        }
        return UnitValue.INSTANCE;
    }
}
