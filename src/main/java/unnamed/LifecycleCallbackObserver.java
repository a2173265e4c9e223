/*
 * A MessageListener that reacts to lifecycle events in one of three ways chosen by kind, with
 * first and second holding what that way needs. Kind 0 hands the host activity's back-invocation
 * dispatcher to a registry on ON_CREATE. Kind 1 runs a function stored in a state cell when the
 * event equals a target event. Any other kind passes the event to a callback when an event array
 * lists it or lists ON_ANY.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class LifecycleCallbackObserver implements MessageListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleCallbackObserver(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(ScopeProvider2 scopeProvider2, LifecycleEvent lifecycleEvent) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Here first is the registry and second the host activity. Every event other
                    // than ON_CREATE is ignored.
                    BackCallbackRegistry registry = (BackCallbackRegistry) first;
                    Activity activity = (HostActivity) second;
                    if (lifecycleEvent == LifecycleEvent.ON_CREATE) {
                        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
                        registry.setDispatcher(dispatcher);
                    }
                    return;
                }
            case 1:
                {
                    LifecycleEvent target = (LifecycleEvent) first;
                    // The cell is read when the event arrives, not when the observer is built, so
                    // the function stored most recently is the one that runs.
                    ValueSource state = (StateCell) second;
                    if (lifecycleEvent == target) {
                        ((NullaryFunction) state.getValue()).invoke();
                    }
                    return;
                }
            default:
                {
                    LifecycleEvent[] events = (LifecycleEvent[]) first;
                    UnaryFunction callback = (UnaryFunction) second;
                    // For example, with events {ON_START} only ON_START reaches the callback.
                    // Adding ON_ANY to the array lets every event through, such as ON_STOP, and
                    // the callback always receives the real event, never ON_ANY.
                    if (ArrayLookup.contains(events, lifecycleEvent)
                            || ArrayLookup.contains(events, LifecycleEvent.ON_ANY)) {
                        callback.invoke(lifecycleEvent);
                    }
                    return;
                }
        }
    }
}
