/*
 * Handles two kinds of callback against a shared ViewModelHolder, selected by the mode given at
 * construction. Mode 0 takes a float scroll delta and turns it into whole steps, clamped to the
 * holder's minIndex..maxIndex range. Those steps either shift the selected and adjacent months or
 * nudge the scroll offset by a fraction of a page. It returns the amount it treats as consumed.
 * Any other mode runs a ScopeAction on the holder's actionScope inside a freshly entered snapshot
 * frame, restoring the previous frame afterwards.
 */
package unnamed;

public final class DragDeltaHandler implements UnaryCallback {
    public final int mode;
    public final ViewModelHolder state;

    public DragDeltaHandler(ViewModelHolder viewModelHolder, int i) {
        this.mode = i;
        this.state = viewModelHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ViewModelHolder holder = this.state;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                long position = MathUtils.currentPosition(holder);
                // The fraction left over after rounding is kept in scrollRemainder and added to
                // the next delta, so small moves add up across calls instead of being lost. The
                // remainder is updated even when the early return below fires.
                float f = holder.scrollRemainder + floatValue;
                long rounded = BaseAdapter.roundToLong(f);
                holder.scrollRemainder = f - rounded;
                // Negligible deltas are passed through unchanged
                if (Math.abs(floatValue) < 1.0E-4f) {
                    return Float.valueOf(floatValue);
                }
                // Steps are applied relative to the current position so that clamping works on the
                // absolute index rather than on the delta.
                long target = position + rounded;
                long clamped = MathUtils.coerceIn(target, holder.minIndex, holder.maxIndex);
                // Records whether clamping cut the move short; that choice decides the return
                // value at the end.
                int wasClamped = target != clamped ? 1 : 0;
                long delta = clamped - position;
                float f2 = (float) delta;
                holder.lastScrollDelta = f2;
                // The direction flags change only on a real move, so a move clamped to zero keeps
                // the previous direction.
                if (Math.abs(delta) != 0) {
                    holder.canScrollForward.setValue(Boolean.valueOf(f2 > 0.0f));
                    holder.canScrollBackward.setValue(Boolean.valueOf(f2 < 0.0f));
                }
                int steps = (int) delta;
                MonthItem month = null;
                // Months shift opposite to the step sign. If either shift returns null, month
                // stays null and the scroll-offset branch runs instead.
                MonthItem selectedMonth = ((MonthItem) holder.selectedMonthState.getValue()).shift(-steps);
                if (selectedMonth != null) {
                    MonthItem adjacentMonth = holder.adjacentMonth;
                    if (adjacentMonth != null) {
                        MonthItem adjacentMonth2 = adjacentMonth.shift(-steps);
                        if (adjacentMonth2 != null) {
                            holder.adjacentMonth = adjacentMonth2;
                            month = selectedMonth;
                        }
                    } else {
                        month = selectedMonth;
                    }
                }
                if (month != null) {
                    holder.applyMonth(month, holder.anchor, true);
                    AtomicHelper.invalidate(holder.remeasureTrigger);
                } else {
                    ScrollSync scrollSync = holder.scrollSync;
                    ViewModelHolder owner = (ViewModelHolder) scrollSync.owner;
                    ScrollValue scrollValue = (ScrollValue) scrollSync.offset;
                    float f3 = owner.pageSize() != 0 ? ((float) steps) / owner.pageSize() : 0.0f;
                    scrollValue.setFloat(scrollValue.getFloat() + f3);
                    TreeNode node = (TreeNode) holder.layoutNodeState.getValue();
                    if (node != null) {
                        node.requestRemeasure();
                    }
                }
                // When clamped, only the delta actually moved is reported, otherwise the whole
                // input is. For example, at position 5 with maxIndex 6, an input that rounds to 3
                // targets 8, clamps to 6 and returns 1.0.
                Number valueOf = wasClamped != 0 ? Long.valueOf(delta) : Float.valueOf(floatValue);
                return Float.valueOf(valueOf.floatValue());
            default:
                ScopeAction action = (ScopeAction) obj;
                // The read observer is captured before entering so that restore can put back both
                // the frame and its observer.
                SnapshotFrame current = SnapshotUtils.current();
                UnaryCallback observer = current != null ? current.readObserver() : null;
                SnapshotFrame entered = SnapshotUtils.enter(current);
                try {
                    action.run(holder.actionScope);
                    UnitValue unitValue = UnitValue.INSTANCE;
                    SnapshotUtils.restore(current, entered, observer);
                    return unitValue;
                } catch (Throwable th) {
                    SnapshotUtils.restore(current, entered, observer);
                    throw th;
                }
        }
    }
}
