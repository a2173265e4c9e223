/*
 * Exposes a single-window media timeline clipped to [startUs, endUs]. The constructor validates
 * the bounds, clamps them to the window's duration and stores the resulting start, end, duration
 * and dynamic flag. getWindow and getPeriod then ask the wrapped timeline for index 0 and rewrite
 * its positions so they are relative to the clip start. The value held in the local variable
 * `unset` marks an unknown time throughout.
 */
package unnamed;

public final class ClippedTimeline extends DelegatingTimeline {
    public final boolean isDynamic;
    public final long durationUs;
    public final long endUs;
    public final long startUs;

    public ClippedTimeline(MediaTimeline timeline, long startUs, long endUs) throws ClippingException {
        super(timeline);
        long end;
        boolean dynamicFallback = false;
        // An end of Long.MIN_VALUE means "to the window's end" and is exempt from the ordering
        // check. Any other end before the start fails with reason 2.
        if (endUs != Long.MIN_VALUE && endUs < startUs) {
            throw new ClippingException(2, startUs, endUs);
        }
        // Clipping is defined only for exactly one window, and both getters rely on this by always
        // reading index 0.
        if (timeline.getWindowCount() != 1) {
            throw new ClippingException(0);
        }
        Window2 window = timeline.getWindow(0, new Window2(), 0L);
        long start = Math.max(0L, startUs);
        // A non-zero start needs a seekable window. A placeholder window is let through.
        if (!window.isSeekable && start != 0 && !window.isPlaceholder) {
            throw new ClippingException(1);
        }
        if (endUs == Long.MIN_VALUE) {
            end = window.durationUs;
        } else {
            end = Math.max(0L, endUs);
        }
        long unset = -9223372036854775807L;
        long windowDurationUs = window.durationUs;
        // When the duration is known, both bounds are clamped into it. For example, with a 10s
        // window, start 12s and end 15s become end 10s and start 10s, giving a duration of 0.
        if (windowDurationUs != -9223372036854775807L) {
            if (end > windowDurationUs) {
                end = windowDurationUs;
            }
            if (start > end) {
                start = end;
            }
        }
        this.startUs = start;
        this.endUs = end;
        this.durationUs = end != -9223372036854775807L ? end - start : unset;
        // The clip stays dynamic only if the source window is dynamic and the clip reaches its
        // open or actual end.
        this.isDynamic = window.isDynamic && (end == -9223372036854775807L || (windowDurationUs != -9223372036854775807L && end == windowDurationUs)) ? true : dynamicFallback;
    }

    @Override // unnamed.DelegatingTimeline, unnamed.MediaTimeline
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean flag) {
        this.timeline.getPeriod(0, period, flag);
        // The period's offset in the window is shifted by the clip start, and its duration shrinks
        // to what remains of the clip from that point.
        long positionUs = period.positionInWindowUs - this.startUs;
        long clippedDurationUs = this.durationUs;
        period.set(period.id, period.uid, 0, clippedDurationUs != -9223372036854775807L ? clippedDurationUs - positionUs : -9223372036854775807L, positionUs, Constants2.NONE, false);
        return period;
    }

    @Override // unnamed.DelegatingTimeline, unnamed.MediaTimeline
    public final Window2 getWindow(int windowIndex, Window2 window, long positionUs) {
        this.timeline.getWindow(0, window, 0L);
        long start = this.startUs;
        long firstPeriodPosition = window.positionInFirstPeriodUs;
        // The window now begins startUs further into its first period.
        window.positionInFirstPeriodUs = firstPeriodPosition + start;
        window.durationUs = this.durationUs;
        window.isDynamic = this.isDynamic;
        long defaultPosition = window.defaultPositionUs;
        // The default position is clamped into [start, end] and then made relative to start. For
        // example, default 2s, start 5s and end 8s give 5s, which becomes 0.
        if (defaultPosition != -9223372036854775807L) {
            long clamped = Math.max(defaultPosition, start);
            window.defaultPositionUs = clamped;
            long end = this.endUs;
            if (end != -9223372036854775807L) {
                clamped = Math.min(clamped, end);
            }
            window.defaultPositionUs = clamped - start;
        }
        // Known wall-clock start times move forward by the clip start, converted to milliseconds.
        long startMs = BundleKeys.usToMs(start);
        long presentationStart = window.presentationStartTimeMs;
        if (presentationStart != -9223372036854775807L) {
            window.presentationStartTimeMs = presentationStart + startMs;
        }
        long windowStart = window.windowStartTimeMs;
        if (windowStart != -9223372036854775807L) {
            window.windowStartTimeMs = windowStart + startMs;
        }
        return window;
    }
}
