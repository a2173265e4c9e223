package com.k2.consolelauncher.retroachievements.presentation;

import unnamed.Action1;
import unnamed.ComposableFunction3;
import unnamed.Composer;
import unnamed.UnitValue;

public final class SignInDialogContent implements ComposableFunction3 {

    public final Action1 onDismiss;

    public SignInDialogContent(Action1 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The deps must be non-null. Only the low bits of changed, masked with 14, are passed on
        // as the state of the first parameter.
        SignInDeps deps = (SignInDeps) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        deps.getClass();
        RetroAchievementsSignInDialogKt.showSignInForm(deps, this.onDismiss, composer, changed & 14);
        return UnitValue.INSTANCE;
    }
}
