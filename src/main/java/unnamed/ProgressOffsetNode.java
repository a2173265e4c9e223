package unnamed;

/**
 * A layout modifier node that grows its bounds by twice the difference between the content's
 * first and last alignment-line offsets, each scaled by the current progress value.
 */
public final class ProgressOffsetNode extends LayoutModifierNode implements LayoutModifier {

    public AnimatableFloat progressState;
    public Converter transitionSpec;

    // When both are set, no extra space is added.
    public boolean isExpanded;
    public boolean isCollapsed;

    /**
     * Measures the content and lays it out within the enlarged bounds.
     */
    @Override
    public final MeasureResult measure(DensityScope2 scope, IntrinsicMeasureScope2 measurable, long constraints) {
        Placeable contentPlaceable = measurable.measure(constraints);

        float scaledFirstOffset;
        float scaledLastOffset;
        if (this.isExpanded && this.isCollapsed) {
            scaledFirstOffset = 0.0f;
            scaledLastOffset = 0.0f;
        } else {
            // The state value must be a Number; progress scales both offsets linearly.
            float progress = ((Number) this.progressState.getValue()).floatValue();

            // Get the first and last alignment-line offsets of the content, scaled by progress.
            int firstBaseline = contentPlaceable.get(AlignmentLine.FIRST);
            // Integer.MIN_VALUE marks a missing alignment line, which then counts as offset 0.
            scaledFirstOffset = (firstBaseline != Integer.MIN_VALUE) ? firstBaseline * progress : 0.0f;
            int lastBaseline = contentPlaceable.get(AlignmentLine.LAST);
            scaledLastOffset = (lastBaseline != Integer.MIN_VALUE) ? lastBaseline * progress : 0.0f;
        }

        // At most one of dw and dh is positive. Example: first 10, last 30, progress 0.5 gives 5
        // and 15, so width grows by 0 and height by 20.
        float dw = (scaledFirstOffset - scaledLastOffset) * 2.0f;
        if (dw < 0.0f) {
            dw = 0.0f;
        }
        // Math.round rounds halves up, so 2.5 extra pixels become 3.
        int newWidth = contentPlaceable.width + Math.round(dw);

        float dh = (scaledLastOffset - scaledFirstOffset) * 2.0f;
        if (dh < 0.0f) {
            dh = 0.0f;
        }
        int newHeight = contentPlaceable.height + Math.round(dh);

        // The new, larger layout bounds.
        int layoutWidth = newWidth;
        int layoutHeight = newHeight;

        CenteredPlacement placementBlock = new CenteredPlacement(contentPlaceable, newWidth, newHeight, 1);
        return scope.layout(layoutWidth, layoutHeight, Alignment.CENTER, placementBlock);
    }
}
