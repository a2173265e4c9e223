/*
 * Adapts a grid's layout state to LayoutInfo, reading the latest layout from the holder on every
 * call. Count, emptiness and first index come straight from that layout, max size is the scroll
 * position's index, and computeLaneSize estimates how many lines fit in the viewport.
 */
package unnamed;

import java.util.List;

public final class GridLayoutInfo implements LayoutInfo {
    public final ScopeFlowHolder layoutState;

    public GridLayoutInfo(ScopeFlowHolder layoutState) {
        this.layoutState = layoutState;
    }

    @Override
    public final int getTotalCount() {
        return this.layoutState.getLayout().totalCount;
    }

    // Number of lines fitting the viewport, based on the average size of the visible lines.
    @Override
    public final int computeLaneSize() {
        int mainAxisSpacing;
        ScopeFlowHolder layoutState = this.layoutState;
        if (layoutState.getLayout().items.isEmpty()) {
            mainAxisSpacing = 0;
        } else {
            boolean isVertical = layoutState.getLayout().orientation == Orientation2.Vertical;
            // packedSize holds two ints in one long; vertical grids read the low 32 bits and
            // horizontal grids the high 32 bits, both for the viewport here and for item sizes
            // below.
            int orientationSize = (int) (isVertical ? layoutState.getLayout().packedSize() & 0xffffffffL : layoutState.getLayout().packedSize() >> 32);
            int laneSizeSum = 0;
            int lanesCount = 0;
            List<GridItemInfo> gridItems = layoutState.getLayout().items;
            boolean isVizzert = layoutState.getLayout().orientation == Orientation2.Vertical;
            if (!gridItems.isEmpty()) {
                int i = 0;
                while (i < gridItems.size()) {
                    int lineIndex = isVizzert ? gridItems.get(i).row : gridItems.get(i).column;
                    // Items whose line index is -1 belong to no line and are skipped.
                    if (lineIndex == -1) {
                        i++;
                    } else {
                        int maxLineSize = 0;
                        // A run of consecutive items sharing one line index forms a line sized by
                        // its largest item, so rows 0, 0, 1 with sizes 100, 120, 80 give lines of
                        // 120 and 80.
                        while (i < gridItems.size() && (isVizzert ? gridItems.get(i).row : gridItems.get(i).column) == lineIndex) {
                            maxLineSize = Math.max(maxLineSize, (int) (isVizzert ? gridItems.get(i).packedSize & 0xffffffffL : gridItems.get(i).packedSize >> 32));
                            i++;
                        }
                        laneSizeSum += maxLineSize;
                        lanesCount++;
                    }
                }
                // Continuing the example, (120 + 80) / 2 = 100, plus a spacing of 8 gives 108, and
                // a 500 viewport then yields 4 lines.
                mainAxisSpacing = (laneSizeSum / lanesCount) + layoutState.getLayout().spacing;
            } else {
                mainAxisSpacing = 0;
            }

            // The result is floored at 1 whenever items exist: a 50 viewport over 108 gives 0,
            // which is returned as 1.
            if (mainAxisSpacing == 0 || (orientationSize / mainAxisSpacing) < 1) {
                return 1;
            }
            return orientationSize / mainAxisSpacing;
        }
        // Reached only when the layout has no items, and returns 0.
        return mainAxisSpacing;
    }

    @Override
    public final int getMaxSize() {
        return this.layoutState.scrollPosition.index.getIntValue();
    }

    @Override
    public final boolean hasItems() {
        return !this.layoutState.getLayout().items.isEmpty();
    }

    @Override
    public final int getFirstIndex() {
        return ((GridItemInfo) CollectionUtils.first(this.layoutState.getLayout().items)).index;
    }
}
