/*
 * Content lambda that receives the sign-in dependencies and shows the sign-in form with them and
 * the stored dismiss callback.
 */
package com.k2.consolelauncher.retroachievements.presentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SignInDialogContent implements Function3 {

    public final Function1 onDismiss;

    public SignInDialogContent(Function1 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SignInDeps deps = (SignInDeps) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // A null deps fails here with NullPointerException before anything is composed.
        deps.getClass();
        // Masking with 14 passes on only the deps parameter's three state bits (bits 1–3),
        // dropping the force bit.
        RetroAchievementsSignInDialogKt.showSignInForm(deps, this.onDismiss, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
