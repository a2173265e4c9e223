/*
 * Exposes a ListScrollState through ScrollSemantics using a synthetic coordinate in which each
 * item index counts as 500 units, plus the stored offset within that item. scrollTo delegates to
 * scrollToIndex, and the size queries read the delegate's layout info. The item count is a derived
 * state created once in the constructor.
 */
package unnamed;

public final class ScrollStateAdapter implements ScrollSemantics {
    public final ListScrollState delegate;
    public final boolean isVisible;
    public final StateHolder itemCount;

    public ScrollStateAdapter(ListScrollState delegate, boolean isVisible) {
        this.delegate = delegate;
        this.isVisible = isVisible;
        this.itemCount = AtomicHelper.derive(new IntProvider(delegate, 1));
    }

    @Override
    public final Object scrollTo(int index, ContinuationRef continuation) {
        Object object = ListScrollState.scrollToIndex(this.delegate, index, continuation);
        // The suspension marker is passed back unchanged so that the caller suspends; any
        // completed result becomes UnitValue.INSTANCE.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final int maxOffset() {
        ListScrollState listState = this.delegate;
        // The viewport end minus its start; for example, a start of 0 and an end of 1200 give
        // 1200.
        return -listState.layoutInfo().viewportStart + listState.layoutInfo().viewportEnd;
    }

    @Override
    public final float currentOffset() {
        ListScrollState listState = this.delegate;
        // For example, index 3 with offset 40 gives 3 * 500 + 40 = 1540.
        return listState.scrollPosition.index.getIntValue() * 500 + listState.scrollPosition.offset.getIntValue();
    }

    @Override
    public final float offsetWithPadding() {
        ListScrollState listState = this.delegate;
        int index = listState.scrollPosition.index.getIntValue();
        int offset = listState.scrollPosition.offset.getIntValue();
        // While canScrollForward is true, an extra 100 is added, so the same example gives 1640.
        // Otherwise the result equals currentOffset.
        if (listState.canScrollForward()) {
            return index * 500 + offset + 100.0f;
        }
        return index * 500 + offset;
    }

    @Override
    public final GridInfo visibleRange() {
        boolean z = this.isVisible;
        StateHolder stateHolder = this.itemCount;
        if (z) {
            // isVisible decides which of the two GridInfo arguments holds the item count; the
            // other argument is 1.
            return new GridInfo(((Number) stateHolder.getValue()).intValue(), 1);
        }
        return new GridInfo(1, ((Number) stateHolder.getValue()).intValue());
    }

    @Override
    public final int mainAxisSize() {
        ListScrollState listState = this.delegate;
        // viewportSize packs two ints into one long. A vertical list takes the low 32 bits; any
        // other orientation takes the high 32 bits.
        return (int) (listState.layoutInfo().orientation == Orientation2.Vertical ? listState.layoutInfo().viewportSize() & 0xFFFFFFFFL : listState.layoutInfo().viewportSize() >> 32);
    }
}
