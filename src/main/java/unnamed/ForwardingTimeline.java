/*
 * Delegates every timeline query to a wrapped Field, so a subclass overrides only what it changes.
 * The window and count methods are final and always answer from the wrapped timeline.
 * getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow stay open, so a subclass can remap
 * period identities or adjust the Period and Window2 objects that are filled in.
 */
package unnamed;

public abstract class ForwardingTimeline extends Field {
    /**
     * Must be non-null, because each method dereferences it when called.
     */
    public final Field timeline;

    public ForwardingTimeline(Field timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean enabled) {
        return this.timeline.getFirstWindowIndex(enabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final int getLastWindowIndex(boolean enabled) {
        return this.timeline.getLastWindowIndex(enabled);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    /**
     * Returns the caller's Period as the wrapped timeline filled it; an override can call super
     * and then change fields on the returned object.
     */
    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        return this.timeline.getPreviousWindowIndex(windowIndex, repeatMode);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
