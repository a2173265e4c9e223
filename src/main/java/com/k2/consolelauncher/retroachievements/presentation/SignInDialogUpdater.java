package com.k2.consolelauncher.retroachievements.presentation;

import unnamed.Action1;
import unnamed.ChangedFlags;
import unnamed.ComposableFunction2;
import unnamed.Composer;
import unnamed.UnitValue;

public final class SignInDialogUpdater implements ComposableFunction2 {

    public final SignInDeps deps;

    public final Action1 onDismiss;

    public final int changedFlags;

    public SignInDialogUpdater(SignInDeps deps, Action1 onDismiss, int i) {
        this.deps = deps;
        this.onDismiss = onDismiss;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = this.changedFlags;
        // The stored flags are reused with bit 0 set, which forces the form to recompose even if
        // its inputs look unchanged.
        int changed2 = ChangedFlags.updateChangedFlags(changed | 1);
        RetroAchievementsSignInDialogKt.showSignInForm(this.deps, this.onDismiss, composer, changed2);
        return UnitValue.INSTANCE;
    }
}
