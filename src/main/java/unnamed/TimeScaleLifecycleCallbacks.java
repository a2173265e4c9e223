/*
 * Scales a playback session's clock period by a configured factor and reverts it when an activity
 * starts. applyTimeScale registers this object with the Application so that onActivityStarted
 * calls resetTimeScale, which unregisters it again; both return at once when the factor is 1.0.
 * The session is reached through a weak reference held by the handle, and when it is gone the
 * handle's onSessionGone is called instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class TimeScaleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionHandle scaleSource;
    public final double timeScale;

    public TimeScaleLifecycleCallbacks(SessionHandle handle, PlaybackSession session) {
        super();
        this.scaleSource = handle;
        SessionConfig config = session.config;
        ExtraKey rootKey = ExtraKeys.ROOT;
        Extras extras = config.options.extras;
        Object value = extras.entries.get(ExtraKeys.TIME_SCALE);
        // Falls back to 1.0 (no scaling) when no time scale is configured.
        this.timeScale = ((Number) (value == null ? Double.valueOf(1.0d) : value)).doubleValue();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        resetTimeScale(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public final void applyTimeScale(Context context) {
        double d = this.timeScale;
        if (d == 1.0d) {
            return;
        }
        // The application context must be an Application or the cast throws; registration happens
        // before the session lookup, so it stays in place even when the session is gone.
        Context applicationContext = context.getApplicationContext();
        ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
        SessionHandle handle = this.scaleSource;
        PlaybackSession session = (PlaybackSession) ((WeakReference) handle.sessionRef).get();
        if (session == null) {
            handle.onSessionGone();
            return;
        }
        SessionClock clock = session.clock();
        if (clock != null) {
            long period;
            // The period is read under clock.lock; example: period 1000 with scale 0.5 becomes
            // 500, and a product such as 1.5 truncates to 1.
            synchronized (clock.lock) {
                period = clock.state.period;
            }
            clock.setPeriod((long) (d * period));
        }
    }

    public final void resetTimeScale(Context context) {
        if (this.timeScale == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
        SessionHandle handle = this.scaleSource;
        PlaybackSession session = (PlaybackSession) ((WeakReference) handle.sessionRef).get();
        if (session == null) {
            handle.onSessionGone();
            return;
        }
        SessionClock clock = session.clock();
        if (clock != null) {
            long period;
            synchronized (clock.lock) {
                period = clock.state.period;
            }
            // The period read from the clock state is written back through setPeriod with no
            // factor applied.
            clock.setPeriod(period);
        }
    }
}
