/*
 * Effect body that creates a focus landing registration, appends it to the guard's landings queue,
 * stores it in the shared LandingHolder and returns a LandingDisposer for it. No registration is
 * made while disabled, or when the guard or its landings are null.
 */
package com.k2.consolelauncher.core.presentation.focus;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegisterLandingEffect implements Function1 {
    public final boolean enabled;
    public final ClFocusGuard guard;
    public final LandingHolder holder;
    public final MutableState target;

    public RegisterLandingEffect(boolean enabled, ClFocusGuard guard, LandingHolder holder, MutableState target) {
        this.enabled = enabled;
        this.guard = guard;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        FocusLandings.Registration registration = null;
        // Only registers a landing while enabled and a guard with landings is present.
        if (this.enabled) {
            ClFocusGuard guard = this.guard;
            if (guard != null) {
                FocusLandings landings = guard.landings;
                if (landings != null) {
                    // The target state is read each time the action runs, not at registration, so
                    // it always calls whichever function target holds at that moment.
                    Function0<Boolean> action = () -> (Boolean) ((Function0) target.getValue()).invoke();
                    registration = landings.new Registration(action);
                    landings.registrations.addLast(registration);
                }
            }
        }
        LandingHolder holder = this.holder;
        // The holder is written even when registration is null, which clears any earlier
        // reference; RefocusLandingEffect then finds nothing to move.
        holder.registration = registration;
        return new LandingDisposer(registration, holder);
    }
}
