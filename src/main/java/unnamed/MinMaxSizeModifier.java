/*
 * Layout modifier that enforces a minimum width and height in units converted by roundToPx, where
 * NaN means no minimum on that axis. Intrinsic queries return the larger of the child's intrinsic
 * size and the rounded minimum. measure raises only a zero incoming minimum, clamping it between
 * zero and the incoming maximum, and leaves both maxima unchanged. It then reports the child's
 * measured size as its own.
 */
package unnamed;

public final class MinMaxSizeModifier extends ModifierNode implements LayoutMeasureNode {
    public float minWidth;
    public float minHeight;

    @Override
    public final int maxIntrinsicHeight(DensityContext scope, IntrinsicMeasureScope2 measurable, int width) {
        int minHeightPx;
        int intrinsicHeight = measurable.maxIntrinsicHeight(width);
        if (Float.isNaN(this.minHeight)) {
            minHeightPx = 0;
        } else {
            minHeightPx = scope.roundToPx(this.minHeight);
        }
        // Example: minHeight rounds to 48 px and the child reports 30, giving 48; if the child
        // reports 60, the result is 60.
        return minHeightPx > intrinsicHeight ? minHeightPx : intrinsicHeight;
    }

    @Override
    public final int maxIntrinsicWidth(DensityContext scope, IntrinsicMeasureScope2 measurable, int height) {
        int minWidthPx;
        int intrinsicWidth = measurable.maxIntrinsicWidth(height);
        if (Float.isNaN(this.minWidth)) {
            minWidthPx = 0;
        } else {
            minWidthPx = scope.roundToPx(this.minWidth);
        }
        return minWidthPx > intrinsicWidth ? minWidthPx : intrinsicWidth;
    }

    @Override
    public final int minIntrinsicHeight(DensityContext scope, IntrinsicMeasureScope2 measurable, int width) {
        int minHeightPx;
        int intrinsicHeight = measurable.minIntrinsicHeight(width);
        if (Float.isNaN(this.minHeight)) {
            minHeightPx = 0;
        } else {
            minHeightPx = scope.roundToPx(this.minHeight);
        }
        return minHeightPx > intrinsicHeight ? minHeightPx : intrinsicHeight;
    }

    @Override
    public final MeasureOutcome measure(DensityScope2 scope, IntrinsicMeasureScope2 measurable, long constraints) {
        int width;
        int minWidthPx;
        int minHeightPx;
        // A nonzero incoming minimum is kept as is, so the parent's minimum takes precedence over
        // this modifier's.
        if (!Float.isNaN(this.minWidth) && ConstraintsUtil.minWidth(constraints) == 0) {
            int requestedWidth = scope.roundToPx(this.minWidth);
            int maxWidth = ConstraintsUtil.maxWidth(constraints);
            // A negative request becomes zero, then is capped at the incoming max: requested 120
            // with max 100 gives 100, while requested 40 gives 40.
            if (requestedWidth < 0) {
                requestedWidth = 0;
            }
            if (requestedWidth <= maxWidth) {
                maxWidth = requestedWidth;
            }
            minWidthPx = maxWidth;
        } else {
            minWidthPx = ConstraintsUtil.minWidth(constraints);
        }
        int maxWidthPx = ConstraintsUtil.maxWidth(constraints);
        // Height follows the same rule as width: it applies only when minHeight is set and the
        // incoming minimum height is zero.
        if (!Float.isNaN(this.minHeight) && ConstraintsUtil.minHeight(constraints) == 0) {
            int requestedHeight = scope.roundToPx(this.minHeight);
            int maxHeight = ConstraintsUtil.maxHeight(constraints);
            if (requestedHeight < 0) {
                requestedHeight = 0;
            }
            if (requestedHeight <= maxHeight) {
                maxHeight = requestedHeight;
            }
            minHeightPx = maxHeight;
        } else {
            minHeightPx = ConstraintsUtil.minHeight(constraints);
        }
        // The child is measured with the possibly raised minima and the original maxima, and the
        // layout takes exactly the child's measured width and height.
        MeasuredItem placeable = measurable.measure(ConstraintsFactory.create(minWidthPx, maxWidthPx, minHeightPx, ConstraintsUtil.maxHeight(constraints)));
        width = placeable.width;
        int height = placeable.height;
        return scope.layout(width, height, LayoutDefaults.noAlignmentLines, new DispatchLambda(placeable, 23));
    }

    @Override
    public final int minIntrinsicWidth(DensityContext scope, IntrinsicMeasureScope2 measurable, int height) {
        int minWidthPx;
        int intrinsicWidth = measurable.minIntrinsicWidth(height);
        if (Float.isNaN(this.minWidth)) {
            minWidthPx = 0;
        } else {
            minWidthPx = scope.roundToPx(this.minWidth);
        }
        return minWidthPx > intrinsicWidth ? minWidthPx : intrinsicWidth;
    }
}
