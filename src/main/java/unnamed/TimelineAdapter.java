/*
 * Adapts a scroll target to index-based queries and casts it by mode: 0 treats it as a list state
 * (MeasurePolicy2) and any other mode as a PagerScrollState, so a source that does not match its
 * mode throws ClassCastException. It reports the first visible index and its offset, the last
 * visible index and the distance to scroll to an index, and it performs an instant jump; apply
 * only forwards to the delegate easing.
 */
package unnamed;

import java.util.List;

/**
 * Index-based scrolling over either a list state (mode 0) or a pager state (any other mode).
 */
public final class TimelineAdapter implements FloatEasing {

    public final int mode;
    public final ScrollTarget source;
    public final FloatEasing delegate;

    public TimelineAdapter(FloatEasing delegate, ScrollTarget source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.delegate = delegate;
    }

    // Passes through to the delegate
    @Override
    public final float apply(float fraction) {
        return delegate.apply(fraction);
    }

    // Returns the scroll distance to the given item index.
    public final int timeToPosition(int index) {
        switch (mode) {
            case 0: {
                ShiftableLayout h = ((MeasurePolicy2) source).layoutInfo();
                // With nothing laid out there is no distance to report.
                if (h.lines.isEmpty()) {
                    return 0;
                }

                int start = getStart();
                int end = getLastIndex();
                // For a visible index, the distance is the laid-out offset of its line, or 0 if no
                // line carries that index.
                if (index <= end && start <= index) {
                    List lines = h.lines;
                    int size = lines.size();
                    LayoutLine found = null;
                    for (int i = 0; i < size; i++) {
                        LayoutLine line = (LayoutLine) lines.get(i);
                        if (line.index == index) {
                            found = line;
                            break;
                        }
                    }
                    return found != null ? found.offset : 0;
                }

                // Off-screen indexes are estimated from the average item size: with first index 5
                // scrolled 30 into it and an average of 100, index 8 gives 3 * 100 - 30 = 270 and
                // index 2 gives -330.
                int lineHeight = VectorUtils.averageItemSize(h);
                return ((index - getStart()) * lineHeight) - getEnd();
            }
            default: {
                PagerScrollState pager = (PagerScrollState) source;
                // The distance is whole pages from the current page minus the part already
                // scrolled: a page size of 500, current page 2 at fraction 0.2 and index 4 give
                // 1000 - 100 = 900.
                int pageDelta = index - ((IntStateHolder) pager.scrollPosition.currentPage).getIntValue();
                int distance = Rounding.roundToInt(pager.pageSizeWithSpacing() * pageDelta
                        - ((FloatStateHolder) pager.scrollPosition.currentPageOffsetFraction).getFloatValue() * pager.pageSizeWithSpacing()
                        + 0.0F);
                // The target is clamped into the pager's scroll bounds, so with an absolute offset
                // of 1100 and a maximum of 1800 the distance of 900 becomes 700.
                return (int) (MathUtils.coerceIn(MathUtils.absoluteScrollOffset(pager) + distance, pager.minScrollOffset, pager.maxScrollOffset)
                        - MathUtils.absoluteScrollOffset(pager));
            }
        }
    }

    // Returns the index of the first line visible on the screen
    public final int getStart() {
        switch (mode) {
            case 0:
                return ((MeasurePolicy2) source).scrollPosition.index.getIntValue();
            default:
                return ((PagerScrollState) source).firstVisiblePage;
        }
    }

    public final int getEnd() {
        switch (mode) {
            case 0:
                return ((MeasurePolicy2) source).scrollPosition.scrollOffset.getIntValue();
            default:
                return ((PagerScrollState) source).firstVisiblePageOffset;
        }
    }

    // Returns the index of the last line visible on the screen
    public final int getLastIndex() {
        switch (mode) {
            case 0: {
                // An empty list reports 0 as its last index.
                LayoutLine line = (LayoutLine) CollectionUtils.lastOrNull(((MeasurePolicy2) source).layoutInfo().lines);
                return line != null ? line.index : 0;
            }
            default:
                return ((PageInfo) CollectionUtils.last(((PagerScrollState) source).layoutInfo().visiblePages)).index;
        }
    }

    // Instantly scrolls to the desired index
    public final void seekTo(int index) {
        switch (mode) {
            case 0:
                ((MeasurePolicy2) source).scrollToItem(index, 0, true);
                return;
            default: {
                PagerScrollState pager = (PagerScrollState) source;
                float pageSize = pager.pageSizeWithSpacing();
                // The offset fraction passed is 0 for any page size, so the pager snaps to the
                // start of the page.
                pager.snapToPage(pageSize != 0.0F ? 0.0F / pageSize : 0.0F, index, true);
                return;
            }
        }
    }
}
