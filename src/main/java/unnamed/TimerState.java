/*
 * Mutable state tied to a Context. delegate starts as a DefaultContentDecoder for that context,
 * handler and listener start null, paused starts false and both counters start at zero.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class TimerState {
    public final Context context;
    public ContentDecoder delegate;
    public Handler handler;
    public SurfaceCallbacks listener;
    public boolean paused;
    public long lastTimestamp;
    public int count;

    public TimerState(Context context) {
        this.context = context;
        this.delegate = new DefaultContentDecoder(context, (short) 0);
    }
}
