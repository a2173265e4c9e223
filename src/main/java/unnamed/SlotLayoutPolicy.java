/*
 * Places up to nine measured slots within a width-by-height area when invoked with a placement
 * host. The background goes at the origin first. An optional overlay is reserved along the
 * usable-width edge, and the remaining slots share the width left over. The start slot sits at
 * vertical 0 and the end slot at the bottom, both centered horizontally; the top, content,
 * secondary and bottom slots are stacked between them. The optional center slot is read from
 * centerSlotProvider, and its position blends two candidate positions by bias. The order is
 * background, start, center, top, content, secondary, bottom, end, overlay.
 */
package unnamed;

public final class SlotLayoutPolicy implements UnaryCallback {
    public final RowLayoutParams layoutParams;
    public final int width;
    public final int height;
    public final MeasuredSlot startSlot;
    public final MeasuredSlot endSlot;
    public final MeasuredSlot topSlot;
    public final MeasuredSlot bottomSlot;
    public final MeasuredSlot contentSlot;
    /**
     * Its value field is read on each invoke, not captured at construction, and may be null, in
     * which case no center slot is placed.
     */
    public final ScopeTask centerSlotProvider;
    public final MeasuredSlot secondaryContentSlot;
    public final MeasuredSlot backgroundSlot;
    public final MeasuredSlot overlaySlot;
    public final DensityScope2 densityScope;
    /**
     * Blend factor between the two candidate positions of the center slot; it is used for both the
     * horizontal and the vertical coordinate.
     */
    public final float bias;

    public SlotLayoutPolicy(
            RowLayoutParams layoutParams,
            int width,
            int height,
            MeasuredSlot startSlot,
            MeasuredSlot endSlot,
            MeasuredSlot topSlot,
            MeasuredSlot bottomSlot,
            MeasuredSlot contentSlot,
            ScopeTask centerSlotProvider,
            MeasuredSlot secondaryContentSlot,
            MeasuredSlot backgroundSlot,
            MeasuredSlot overlaySlot,
            DensityScope2 densityScope,
            float bias
    ) {
        this.layoutParams = layoutParams;
        this.width = width;
        this.height = height;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.topSlot = topSlot;
        this.bottomSlot = bottomSlot;
        this.contentSlot = contentSlot;
        this.centerSlotProvider = centerSlotProvider;
        this.secondaryContentSlot = secondaryContentSlot;
        this.backgroundSlot = backgroundSlot;
        this.overlaySlot = overlaySlot;
        this.densityScope = densityScope;
        this.bias = bias;
    }

    @Override
    public final Object invoke(Object object) {
        PlacementHost layoutScope = (PlacementHost) object;
        MeasuredSlot centerSlot = (MeasuredSlot) this.centerSlotProvider.value;
        RowLayoutParams layoutParams = this.layoutParams;
        SlotSpec startSlotSpec = layoutParams.startSpec;
        SlotSpec endSlotSpec = layoutParams.endSpec;
        float density = layoutScope.density();
        HorizontalDirection layoutDirection = densityScope.getLayoutDirection();
        float spacing = layoutParams.spacing;
        // Spacing is scaled by density into pixels and later subtracted from the paddings next to
        // the start and end slots.
        float spacingPx = layoutScope.density() * spacing;
        ArrangementSpec verticalSpec = layoutParams.arrangement;
        ColumnLayoutScope columnScope = layoutParams.scope;

        // The background is placed first at offset 0, without a null check, unlike the optional
        // slots.
        layoutScope.place(
                0.0F,
                0,
                0,
                backgroundSlot
        );
        MeasuredSlot overlaySlot = this.overlaySlot;
        int overlayWidth = overlaySlot != null ? overlaySlot.width : 0;
        // The overlay's width is taken off the available width; for example, width 1080 with an
        // overlay 120 wide leaves 960, and with no overlay all 1080 is usable.
        int usableWidth = width - overlayWidth;
        // Rounded fraction times density, for example 16 × 2.5 = 40. It is the center slot's
        // horizontal anchor when the slot is not centered, and it is also passed to measureSlot.
        int topSlotWidth = RoundingHelper.roundToInt(columnScope.fraction() * density);
        MeasuredSlot endSlot = this.endSlot;
        // Centered horizontally in the usable width; usable 960 and a slot 200 wide give 380.
        if (startSlot != null) {
            PlacementHost.placeAt(
                layoutScope,
                    startSlot,
                    0,
                    Math.round((usableWidth - startSlot.width) / 2.0F * 1.0F)
            );
        }
        int layoutScopeHeight = height;
        if (centerSlot != null) {
            int centerWidth;
            if ((layoutParams.centered)) {
                // With usable 400 and a center slot 100 wide, this gives 150.
                centerWidth = Math.round((usableWidth - centerSlot.width) / 2.0F * 1.0F);
            } else {
                centerWidth = topSlotWidth;
            }
            // The second horizontal candidate is minus half the center width, for example -50 for
            // width 100.
            int centerOffset = -(centerSlot.width / 2);
            float offset = bias;
            int x = InterpolationUtils.lerpInt(centerWidth, centerOffset, offset);
            float startPadding = PaddingModifier.startPadding(columnScope, layoutDirection) * density;
            float endPadding = PaddingModifier.endPadding(columnScope, layoutDirection) * density;
            float adjustedStartPadding = startPadding;
            // Next to a start slot, the padding becomes the slot height plus any padding beyond
            // the spacing; height 40, padding 24 and spacing 16 give 48, while padding 8 clamps
            // the excess to 0 and gives 40.
            if (startSlot != null) {
                float diff = startPadding - spacingPx;
                if (diff < 0F) diff = 0F;
                adjustedStartPadding = startSlot.height + diff;
            }
            float adjustedEndPadding = endPadding;
            if (endSlot != null) {
                float diff = endPadding - spacingPx;
                if (diff < 0F) diff = 0F;
                adjustedEndPadding = endSlot.height + diff;
            }
            HorizontalDirection direction = HorizontalDirection.Ltr;
            // The layout direction decides which side's padding leads in both candidate positions:
            // LTR uses the start side, and any other direction uses the end side.
            boolean isLtr = layoutDirection == direction;
            float leftPadding = isLtr ? startPadding : endPadding;
            float topPadding = isLtr ? adjustedStartPadding : adjustedEndPadding;
            // First candidate: the alignment positions the center inside the height minus both
            // adjusted paddings, then the leading adjusted padding is added.
            float slotTopY  = topPadding + verticalSpec.alignment.align(centerSlot.height, layoutScopeHeight - RoundingHelper.roundToInt(adjustedStartPadding + adjustedEndPadding), layoutDirection);

            ArrangementBase arrangement = CertificateUtils.arrangementOf(verticalSpec);
            int centerHeight = centerSlot.height;
            int totalPadding = RoundingHelper.roundToInt(startPadding + endPadding);
            // Second candidate: it ignores the start and end slot heights and arranges the center
            // within the height minus the raw paddings only.
            int arrangedOffset = ((VerticalArrangement) arrangement).arrange(centerHeight, layoutScopeHeight - totalPadding, layoutDirection);

            float centerTopY = arrangedOffset + leftPadding;
            // Blend between the slot-aligned and the arranged position by the bias.
            float y = InterpolationUtils.lerpFloat(slotTopY, centerTopY, offset);

            int roundedY = RoundingHelper.roundToInt(y);
            layoutScope.place(0.0F, roundedY, x, centerSlot);
        }
        MeasuredSlot topSlot = this.topSlot;
        if (topSlot != null) {
            // The top slot starts just below the start slot, or at 0 when there is no start slot.
            int topY = 0;
            if (startSlot != null) {
                topY = startSlot.height;
            }
            PlacementHost.placeWithLayer(
                layoutScope,
                    topSlot,
                    topY,
                    RowLayoutParams.measureSlot(0, layoutParams, usableWidth, topSlotWidth, centerSlot, topSlot),
                    new SlotPlacer(startSlotSpec, 0),
                    4
            );
        }
        int placedTopHeight = startSlot != null ? startSlot.height : 0;
        int topHeight = topSlot != null ? topSlot.height : 0;
        // Content starts below the start and top slots; start and top heights of 40 and 60 put it
        // at 100, and the secondary slot shares this offset.
        int contentY = placedTopHeight + topHeight;
        // contentSlot is placed without a null check; its horizontal position, like that of the
        // top, secondary and bottom slots, comes from measureSlot, which receives the usable width
        // and the center slot.
        PlacementHost.placeAt(
            layoutScope,
                contentSlot,
                contentY,
                RowLayoutParams.measureSlot(0, layoutParams, usableWidth, topSlotWidth, centerSlot, contentSlot)
        );

        MeasuredSlot secondarySlot = this.secondaryContentSlot;
        if (secondarySlot != null) {
            PlacementHost.placeWithLayer(
                    layoutScope,
                    secondarySlot,
                    contentY,
                    RowLayoutParams.measureSlot(0, layoutParams, usableWidth, topSlotWidth,  centerSlot, secondarySlot),
                    new SlotPlacer(startSlotSpec, 1),
                    4
            );
        }
        if (bottomSlot != null) {
            int slotY;
            int bottomHeight = bottomSlot.height;
            int endHeight = 0;
            if (endSlot != null) {
                endHeight = endSlot.height;
            }
            // The bottom slot ends where the end slot begins; height 1920, end slot 80 and bottom
            // slot 120 give 1720.
            slotY = layoutScopeHeight - endHeight - bottomHeight;
            PlacementHost.placeWithLayer(
                layoutScope,
                    bottomSlot,
                    slotY,
                    RowLayoutParams.measureSlot(0, layoutParams, usableWidth, topSlotWidth,  centerSlot, bottomSlot),
                    new SlotPlacer(endSlotSpec, 2),
                    4
            );
        }
        if (endSlot != null) {
            // The end slot sits against the bottom edge and is centered horizontally in the same
            // way as the start slot.
            int endY = layoutScopeHeight - endSlot.height;
            PlacementHost.placeAt(
                    layoutScope,
                    endSlot,
                    endY,
                    Math.round((usableWidth - endSlot.width) / 2.0F * 1.0F)
            );
        }
        if (overlaySlot != null) {
            // The overlay sits at vertical 0, starting at the usable width, which places it in the
            // strip set aside by subtracting its width.
            PlacementHost.placeAt(
                layoutScope,
                    overlaySlot,
                    0,
                    usableWidth
            );
        }
        return UnitValue.INSTANCE;
    }
}
