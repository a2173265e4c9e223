/*
 * Places a row of tabs, their indicators, and keeps the selected tab scrolled into view. Tabs are
 * laid left to right from spacing, each advanced by the matching entry in widths, so tabs and
 * widths must line up index by index. Each indicator is then placed at the bottom edge, with its x
 * taken from the selected tab's width. When the selection differs from the controller's lastIndex,
 * the tab's target scroll offset is computed and clamped, and a scroll is launched only if it
 * differs from the current one.
 */
package unnamed;

import java.util.ArrayList;

public final class TabIndicatorDrawer implements UnaryCallback {
    public final DragState scope;
    public final float spacing;
    public final ArrayList tabs;
    public final ArrayList indicators;
    public final TabScrollController indicatorState;
    public final DensityScope2 density;
    public final int offset;
    public final ArrayList widths;
    public final int selectedIndex;
    public final int height;

    public TabIndicatorDrawer(DragState scope, float spacing, ArrayList tabs, ArrayList indicators, TabScrollController indicatorState, DensityScope2 density, int offset, ArrayList widths, int selectedIndex, int height) {
        this.scope = scope;
        this.spacing = spacing;
        this.tabs = tabs;
        this.indicators = indicators;
        this.indicatorState = indicatorState;
        this.density = density;
        this.offset = offset;
        this.widths = widths;
        this.selectedIndex = selectedIndex;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureScope measureScope = (MeasureScope) obj;
        DragState dragState = this.scope;
        // Resets the running x position on every pass, so repeated layouts start from spacing
        // instead of accumulating.
        dragState.position = spacing;
        ArrayList arrayList = this.tabs;
        int size = arrayList.size();
        int i = 0;
        // Tabs are placed first. The i >= size branch then handles indicators and scrolling, and
        // returns.
        while (true) {
            ArrayList arrayList2 = this.widths;
            if (i >= size) {
                ArrayList arrayList3 = this.indicators;
                int size2 = arrayList3.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Placeable placeable = (Placeable) arrayList3.get(i2);
                    // A direct get, so selectedIndex must be a valid index into widths here,
                    // unlike the lenient lookup used for scrolling below.
                    TabBounds tabBounds = (TabBounds) arrayList2.get(this.selectedIndex);
                    int i3 = placeable.width;
                    int i4 = measureScope.roundToPx(tabBounds.width);
                    // Centres the indicator within the tab width and clamps it at zero. For
                    // example, a 120 px tab with an 80 px indicator gives x = 20, and an indicator
                    // wider than its tab gives 0.
                    int i5 = Math.max(0, (i4 - i3) / 2);
                    int i6 = this.height;
                    // Bottom-aligns the indicator: with height 48 and an indicator 3 px tall, y =
                    // 45.
                    MeasureScope.place(measureScope, placeable, i5, i6 - placeable.height);
                }
                TabScrollController tabScrollController = this.indicatorState;
                ScrollableStateImpl scrollableStateImpl = tabScrollController.scrollState;
                Integer num = tabScrollController.lastIndex;
                int i7 = this.selectedIndex;
                // lastIndex starts null, so the first pass always evaluates scrolling. Later
                // passes do so only when the selection changes.
                if (num == null || num.intValue() != i7) {
                    // Recorded before any scroll is computed, so the same selection is not
                    // re-examined on later passes even if no scroll is launched.
                    tabScrollController.lastIndex = i7;
                    TabBounds tabBounds2 = (TabBounds) CollectionUtils.getOrNull(i7, arrayList2);
                    if (tabBounds2 != null) {
                        TabBounds tabBounds3 = (TabBounds) CollectionUtils.last(arrayList2);
                        // The content's right edge is the end of the last tab.
                        float f = tabBounds3.start + tabBounds3.width;
                        DensityScope density = this.density;
                        int roundToPx = density.roundToPx(f) + this.offset;
                        // Total content width minus the maximum scroll offset gives the visible
                        // width.
                        int viewportWidth = roundToPx - scrollableStateImpl.maxOffset.h();
                        // Scroll so the selected tab sits in the middle of the viewport.
                        int targetOffset = density.roundToPx(tabBounds2.start) - ((viewportWidth / 2) - (density.roundToPx(tabBounds2.width) / 2));
                        // This equals maxOffset.h(), floored at zero. For example, with 1000 px of
                        // content and a maxOffset of 600, the viewport is 400 and the limit is
                        // 600. A tab at 700 that is 100 px wide targets 700 - (200 - 50) = 550,
                        // which stays within the limit.
                        int i8 = roundToPx - viewportWidth;
                        if (i8 < 0) {
                            i8 = 0;
                        }
                        int clampedOffset = MathUtils.coerceIn(targetOffset, 0, i8);
                        // Skips launching a scroll when the state's current value already equals
                        // the target.
                        if (scrollableStateImpl.minOffset.h() != clampedOffset) {
                            CenterAlignment.asyncInScopeWithDefaults(tabScrollController.scope, null, null, new ScrollToIndexLambda(tabScrollController, clampedOffset, null, 5), 3);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Each tab sits at the top of the row, at its running x rounded to pixels.
            MeasureScope.place(measureScope, (Placeable) arrayList.get(i), measureScope.roundToPx(dragState.position), 0);
            dragState.position = ((TabBounds) arrayList2.get(i)).width + dragState.position;
            i++;
        }
    }
}
