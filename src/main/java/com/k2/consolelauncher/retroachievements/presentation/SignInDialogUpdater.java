/*
 * Reruns showSignInForm with the captured dependencies, dismiss callback and flags, so the form
 * can be composed again after its first call.
 */
package com.k2.consolelauncher.retroachievements.presentation;

import kotlin.jvm.functions.Function1;
import unnamed.ChangedFlags;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SignInDialogUpdater implements Function2 {

    public final SignInDeps deps;

    public final Function1 onDismiss;

    /**
     * Flags from the original call; invoke ORs in the force bit, so 6 becomes 7, before passing
     * them through updateChangedFlags.
     */
    public final int changedFlags;

    public SignInDialogUpdater(SignInDeps deps, Function1 onDismiss, int i) {
        this.deps = deps;
        this.onDismiss = onDismiss;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int handed to this lambda is unboxed and discarded; only the stored flags are used.
        int changed = this.changedFlags;
        int changed2 = ChangedFlags.updateChangedFlags(changed | 1);
        RetroAchievementsSignInDialogKt.showSignInForm(this.deps, this.onDismiss, composer, changed2);
        return Unit.INSTANCE;
    }
}
