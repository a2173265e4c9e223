/*
 * Host object built on a ServiceContainer. At construction it wires up an activity timer and a
 * host binding, each pointing back to this host, and both of the timer's timestamps start from one
 * SystemClock.elapsedRealtime reading. A main-looper handler is created only when initHandler is
 * called, never by the constructor.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class ViewTransitionHost extends TransitionHostBase {
    public MainHandler handler;
    public boolean enabled = true;
    public final HostListener frameClock = new HostListener(this);
    public final ActivityTimer activityTimer;
    public final HostBinding surfaceProxy;

    public ViewTransitionHost(ServiceContainer serviceContainer) {
        super(serviceContainer);
        ActivityTimer timer = new ActivityTimer();
        timer.owner = this;
        ServiceContainer hostContainer = (ServiceContainer) container;
        timer.task = new ScheduledTask(timer, hostContainer, 0);
        // getClass fails fast with a NullPointerException if the container has no clock.
        hostContainer.clock.getClass();
        // One reading feeds both fields, so the start and last timestamps are equal at
        // construction.
        timer.lastTimestamp = timer.startTimestamp = SystemClock.elapsedRealtime();
        activityTimer = timer;
        HostBinding binding = new HostBinding();
        binding.owner = this;
        surfaceProxy = binding;
    }

    @Override
    public final boolean shouldInitialize() {
        return false;
    }

    public final void initHandler() {
        // checkInitialized runs before the handler is touched, and repeated calls keep the first
        // handler instead of creating a new one.
        checkInitialized();
        if (handler == null) {
            handler = new MainHandler(Looper.getMainLooper(), 3);
        }
    }
}
