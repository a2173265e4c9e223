/*
 * Measures a row of tabs and their indicators: the first measurable list holds tabs, the second
 * holds indicators. Every tab is measured to the tallest tab's intrinsic height. Each tab then
 * gets a position record with a left edge, a width of at least verticalSpacing and a content width
 * of at least 24. That list is published to positionsState before the indicators are measured
 * against the width of the tab at index maxLines. A TabIndicatorDrawer receives everything needed
 * to place the results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FlowMeasurePolicy implements IntrinsicMeasurePolicy {
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final ScopedState positionsState;
    public final int maxLines;
    public final HorizontalAlignment horizontalAlignment;

    public FlowMeasurePolicy(float horizontalSpacing, float verticalSpacing, ScopedState positionsState,
                             int maxLines, HorizontalAlignment horizontalAlignment) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.positionsState = positionsState;
        this.maxLines = maxLines;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final MeasureResult measure(DensityScope2 densityScope2, List measurables, long constraints) {
        List<IntrinsicMeasureScope2> tabMeasurables = (List) measurables.get(0);
        List<IntrinsicMeasureScope2> indicatorMeasurables = (List) measurables.get(1);
        float horizontalSpacing = this.horizontalSpacing;
        // horizontalSpacing does two jobs: rounded to pixels it is the padding on each side of the
        // row, and in dp it is the first tab's left edge.
        int edgePadding = densityScope2.roundToPx(horizontalSpacing);

        int tabCount = tabMeasurables.size();
        Number tallest = 0;
        int heightCount = tabMeasurables.size();
        for (int index = 0; index < heightCount; index++) {
            IntrinsicMeasureScope2 measurable = tabMeasurables.get(index);
            tallest = Math.max(tallest.intValue(), measurable.maxIntrinsicHeight(Integer.MAX_VALUE));
        }
        int totalTabHeight = tallest.intValue();
        // The row width starts with padding on both ends, and each tab's rounded width is added in
        // the loop below. With no tabs the row is 2 × edgePadding wide and 0 tall.
        int layoutWidth = edgePadding * 2;
        float verticalSpacing = this.verticalSpacing;

        long tabConstraints = ConstraintsFactory.copy(densityScope2.roundToPx(verticalSpacing), 0, totalTabHeight, totalTabHeight, 2, constraints);
        DragState offset = new DragState();
        offset.value = horizontalSpacing;
        ArrayList tabPlaceables = new ArrayList(tabMeasurables.size());
        int measureCount = tabMeasurables.size();
        for (int index = 0; index < measureCount; ++index) {
            tabPlaceables.add(tabMeasurables.get(index).measure(tabConstraints));
        }

        // Min intrinsic widths go into a growable int array; when it is full it grows to 3/2 its
        // length, e.g. 16 to 24.
        int[] widths = new int[16];
        int initialWidthCount = tabMeasurables.size();
        int initialArrayIndex = 0;
        for (int index = 0; index < initialWidthCount; index++) {
            int width = tabMeasurables.get(index).minIntrinsicWidth(Integer.MAX_VALUE);
            initialArrayIndex++;
            if (widths.length < initialArrayIndex) {
                widths = Arrays.copyOf(widths, Math.max(initialArrayIndex, widths.length * 3 / 2));
            }
            widths[initialArrayIndex - 1] = width;
        }

        ArrayList tabPositions = new ArrayList(tabCount);
        for (int i = 0; i < tabCount; ++i) {
            DpValue minTabWidth = new DpValue(verticalSpacing);
            // Tab width is the larger of the measured placeable's c converted to dp and
            // verticalSpacing.
            float tabWidth = ((DpValue) ComposerErrors.maxDp(densityScope2.toDp(((Placeable) tabPlaceables.get(i)).c), minTabWidth)).value;
            layoutWidth += densityScope2.roundToPx(tabWidth);
            if (i < 0 || i >= initialArrayIndex) {
                ExceptionThrowers.throwIndexOutOfBounds("Index must be between 0 and size");
                return null;
            }
            // Content width subtracts twice TabMetrics.horizontalPadding and is floored at 24;
            // e.g. 40 minus 2 × 16 gives 8, which is raised to 24.
            float indicatorWidth = densityScope2.toDp(widths[i]) - TabMetrics.horizontalPadding * 2f;
            float minSpacing = 24;
            float contentWidth = ((DpValue) ComposerErrors.maxDp(minSpacing, new DpValue(indicatorWidth))).value;
            float left = offset.value;
            TabBounds position = new TabBounds(left, tabWidth, contentWidth);
            // Running offset: with horizontalSpacing 52 and tab widths 90 and 120, the left edges
            // are 52 and 142 and the offset ends at 262.
            offset.value = left + tabWidth;
            tabPositions.add(position);
        }

        this.positionsState.state.setValue(tabPositions);
        ArrayList indicatorPlaceables = new ArrayList(indicatorMeasurables.size());
        int indicatorCount = indicatorMeasurables.size();
        for (int j = 0; j < indicatorCount; ++j) {
            IntrinsicMeasureScope2 indicator = indicatorMeasurables.get(j);
            // maxLines must be a valid index into tabPositions. With no tabs, or with maxLines out
            // of range, any indicator makes this get throw.
            long indicatorConstraints = ConstraintsFactory.create(0, densityScope2.roundToPx(((TabBounds) tabPositions.get(this.maxLines)).width), 0, totalTabHeight);
            indicatorPlaceables.add(indicator.measure(indicatorConstraints));
        }

        TabIndicatorDrawer drawer = new TabIndicatorDrawer(offset, this.horizontalSpacing, tabPlaceables, indicatorPlaceables, this.horizontalAlignment, densityScope2, edgePadding, tabPositions, this.maxLines, totalTabHeight);
        return densityScope2.layout(layoutWidth, totalTabHeight, gi2.c, drawer);
    }
}
