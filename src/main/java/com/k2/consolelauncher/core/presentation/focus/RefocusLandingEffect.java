/*
 * Focus-change callback: when the element gains focus, it takes the current landing registration
 * from a shared LandingHolder, which RegisterLandingEffect fills, and makes that registration the
 * most recent entry in its owner's registrations queue.
 */
package com.k2.consolelauncher.core.presentation.focus;

import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RefocusLandingEffect implements Function1 {
    public final LandingHolder holder;

    public RefocusLandingEffect(LandingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        FocusState state = (FocusState) o;
        // On focus, moves this landing to the end of its owner's queue.
        if (state.isFocused()) {
            FocusLandings.Registration registration = this.holder.registration;
            if (registration != null) {
                FocusLandings owner = registration.getOwner();
                // The registration is re-added only if removal succeeded, so one that has already
                // left the queue is not put back.
                if (owner.registrations.remove(registration)) {
                    owner.registrations.addLast(registration);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
