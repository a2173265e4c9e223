/*
 * Hands androidx lifecycle events to one callback, using an event array and a callback that the
 * constructor sets once and each state change reads.
 */
package com.k2.consolelauncher.data;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Runs the callback whenever the lifecycle emits one of the given events.
final class OnLifecycleEventObserver implements LifecycleEventObserver {

    public final Lifecycle.Event[] events;
    public final y8.a_2 callback;

    public OnLifecycleEventObserver(
            Lifecycle.Event[] events, y8.a_2 callback) {
        this.events = events;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(
            LifecycleOwner source,
            Lifecycle.Event event) {
        // When E1 returns a negative result, the event is ignored; otherwise the callback runs
        // once for each emitted event.
        if (o8.l_2.E1(events, event) >= 0) {
            callback.r();
            return;
        }
    }
}
