/*
 * Drawable callback bound to a TextView that turns drawable redraw and scheduling requests into
 * posts on the view. An invalidation coming from another thread is reposted through the view. On
 * the main thread, a change in drawable bounds schedules the BoundsUpdater, and unchanged bounds
 * only invalidate the view. Animation frames are posted and removed through the view's message
 * queue.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

public final class TextViewDrawableCallback implements Drawable.Callback {
    public Rect bounds;
    public final BoundsUpdater invalidator;
    public final TextView textView;

    public TextViewDrawableCallback(TextView textView, BoundsUpdater boundsUpdater, Rect rect) {
        this.textView = textView;
        this.invalidator = boundsUpdater;
        // The rect is copied so that later changes to the caller's Rect do not alter the stored
        // bounds.
        this.bounds = new Rect(rect);
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Looper looperMyLooper = Looper.myLooper();
        Looper looperMainLooper = Looper.getMainLooper();
        View textView = this.textView;
        // Calls made off the main looper are reposted to the view, so the bounds check below runs
        // only on the main thread.
        if (looperMyLooper != looperMainLooper) {
            textView.post(new DeferredCall(this, drawable, false, 3));
            return;
        }
        Rect bounds = drawable.getBounds();
        if (!this.bounds.equals(bounds)) {
            BoundsUpdater boundsUpdater = this.invalidator;
            View textView2 = (TextView) boundsUpdater.textView;
            // Removing before posting keeps at most one pending bounds update, however many
            // invalidations arrive first. The new bounds are copied so that later comparisons use
            // a snapshot.
            textView2.removeCallbacks(boundsUpdater);
            textView2.post(boundsUpdater);
            this.bounds = new Rect(bounds);
            return;
        }
        textView.postInvalidate();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // The drawable gives an absolute uptime, but postDelayed takes a delay. For example, a
        // target of 5000 at uptime 4800 becomes a 200 ms delay, and a target already in the past
        // gives a negative delay.
        long jUptimeMillis = j - SystemClock.uptimeMillis();
        this.textView.postDelayed(runnable, jUptimeMillis);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.textView.removeCallbacks(runnable);
    }
}
