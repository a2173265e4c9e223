/*
 * Measures its single child as a square whose side and offset are chosen from expanded, endAligned
 * and whether the child reports any intrinsic content. Each measure pass computes both targets and
 * sizes the child at the current animated width, or at the target width when no width animation
 * exists. It then launches an animation task for any target that changed and returns a layout
 * whose placement block is built from the child and the target offset. onReset drops both
 * animations and sets the tracking floats to NaN, so the next measure starts over.
 */
package unnamed;

public final class AnimatedSizeNode extends ModifierNode implements MeasuringNode {
    public HorizontalAlignment alignment;
    public boolean endAligned;
    public NodeHandle handle;
    public boolean expanded;

    public AnimatableFloat offsetAnim;
    public AnimatableFloat widthAnim;

    /**
     * Last computed animation targets; NaN until the first measure pass.
     */
    public float lastOffset;
    public float lastWidth;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        UiUtils.launch(getCoroutineScope(), null, null, new AttachTask(this, null, 1), 3);
    }

    @Override
    public final void onReset() {
        offsetAnim = null;
        widthAnim = null;
        lastWidth = Float.NaN;
        lastOffset = Float.NaN;
    }

    @Override
    public final LayoutResult measure(DensityScope2 scope, IntrinsicMeasurable2 measurable, long constraints) {
        float padding = SizeTokens.edgePadding;
        boolean hasContent = measurable.maxIntrinsicHeight(ConstraintValues.maxHeight(constraints)) != 0
                && measurable.minIntrinsicWidth(ConstraintValues.maxWidth(constraints)) != 0;
        // Expanded wins; otherwise an empty child that is not end-aligned gets unselectedSize and
        // every other case gets selectedSize, e.g. collapsed, empty and end-aligned gives
        // selectedSize.
        float targetWidth = scope.toPx(expanded ? SizeTokens.pressedSize
                : !hasContent && !endAligned ? ThumbTokens.unselectedSize : ThumbTokens.selectedSize);

        AnimatableFloat widthAnim = this.widthAnim;
        // Truncates toward zero, so an animated 23.9 px lays out at 23.
        int actualWidth = (int) (widthAnim != null ? ((Number) widthAnim.value()).floatValue() : targetWidth);
        if (actualWidth < 0) {
            LayoutChecks.fail("width and height must be >= 0");
        }
        // Square constraints
        MeasuredChild placeable = measurable.measure(ConstraintBuilder.create(actualWidth, actualWidth, actualWidth, actualWidth));

        float targetOffset = scope.toPx((ThumbTokens.trackHeight - scope.toDp(targetWidth)) / 2.0F);
        float collapsedMax = scope.toPx(ThumbTokens.trackWidth - ThumbTokens.selectedSize - ThumbTokens.trackInset);
        boolean expanded = this.expanded;
        // Four cases: expanded end-aligned sits padding short of collapsedMax, expanded
        // start-aligned sits at padding, collapsed end-aligned sits at collapsedMax, and collapsed
        // start-aligned keeps the centred value above.
        if (expanded && endAligned) {
            targetOffset = collapsedMax - scope.toPx(padding);
        } else if (expanded && !endAligned) {
            targetOffset = scope.toPx(padding);
        } else if (endAligned) {
            targetOffset = collapsedMax;
        }

        AnimatableFloat currentWidthAnim = this.widthAnim;
        Float widthTarget = currentWidthAnim != null ? (Float) currentWidthAnim.targetState.getValue() : null;
        // A task is launched only when there is no animation or its target differs, so passes with
        // an unchanged target do not launch another.
        if (widthTarget == null || widthTarget.floatValue() != targetWidth) {
            UiUtils.launch(getCoroutineScope(), null, null, new AnimateToTask(this, targetWidth, null, 0), 3);
        }
        AnimatableFloat offsetAnim = this.offsetAnim;
        Float offsetTarget = offsetAnim != null ? (Float) offsetAnim.targetState.getValue() : null;
        if (offsetTarget == null || offsetTarget.floatValue() != targetOffset) {
            UiUtils.launch(getCoroutineScope(), null, null, new AnimateToTask(this, targetOffset, null, 1), 3);
        }

        // Initialize tracking on first pass
        if (Float.isNaN(lastWidth) && Float.isNaN(lastOffset)) {
            lastWidth = targetWidth;
            lastOffset = targetOffset;
        }

        PlacementBlock placement = new PlacementBlock(placeable, this, targetOffset, 8);
        return scope.layout(actualWidth, actualWidth, EmptyCollections.EMPTY_MAP, placement);
    }
}
