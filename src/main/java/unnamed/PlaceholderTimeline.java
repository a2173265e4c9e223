/*
 * Delegates period and window lookups to a wrapped MediaTimeline. It then marks the filled-in
 * period or window as a placeholder and returns that same object.
 */
package unnamed;

public final class PlaceholderTimeline extends DelegatingTimeline {
    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        super.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }

    public PlaceholderTimeline(MediaTimeline timeline) {
        super(timeline);
    }
}
