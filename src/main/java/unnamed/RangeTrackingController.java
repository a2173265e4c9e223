/*
 * Holds tracking state for a listener over a 0 to 1 range: active and paused flags, a state
 * starting at INITIAL, an optional ticket, the tracked bounds, and a timeout that defaults to 15
 * seconds.
 */
package unnamed;

import android.content.Context;
import android.util.Range;

public final class RangeTrackingController {

    private static final long DEFAULT_TIMEOUT_MS = 15_000L;


    public final Context appContext;
    public final RangeListener listener;
    public boolean active;
    public TrackingState state = TrackingState.INITIAL;
    public TrackingTicket ticket;
    public final TrackedRange bounds = new TrackedRange();
    public long timeoutMs = DEFAULT_TIMEOUT_MS;
    public boolean paused;

    public RangeTrackingController(Context context, RangeListener listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        // Full 0..1 range with both timestamps unset
        bounds.value = (Double) (bounds.range = new Range<>(0.0, 1.0)).getUpper();
        bounds.startTime = -9223372036854775807L;
        bounds.endTime = -9223372036854775807L;
    }

}
