/*
 * Composable body invoked with a boolean. It draws one button whose click action is a remembered
 * OpenRetroAchievementsSettings. The boolean becomes the button's third argument, and the shared
 * signInDialogLambda supplies the button's content.
 */
package com.k2.consolelauncher.retroachievements.presentation;

import unnamed.Buttons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import unnamed.UrlLauncher;

public final class SignInDialogBody implements Function3 {

    public final SignInDeps deps;

    public final UrlLauncher launcher;

    public SignInDialogBody(SignInDeps deps, UrlLauncher linkOpener) {
        this.deps = deps;
        this.launcher = linkOpener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean visible = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // When the caller leaves the boolean's state bits (mask 6) unset, the composer compares
        // the boolean with its last value and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changedBoolean(visible) ? 4 : 2;
        }
        // Masking with 19 keeps the force bit, the boolean's state bits and bit 16; only the value
        // 18 (16 plus an unchanged 2, no force) allows skipping.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            SignInDeps deps = this.deps;
            boolean depsChanged = composer.changedInstance(deps);
            UrlLauncher launcher = this.launcher;
            // Both instance checks always run because of the non-short-circuit OR; the action is
            // rebuilt when either deps or launcher changes.
            boolean changedLauncher = depsChanged | composer.changedInstance(launcher);
            Object onDismissAction = composer.rememberedValue();
            if (changedLauncher || onDismissAction == Composer.Companion.getEmpty()) {
                onDismissAction = new OpenRetroAchievementsSettings(deps, launcher);
                composer.updateRememberedValue(onDismissAction);
            }
            // Shifting left by 6 and masking with 896 moves the boolean's state bits from bits 1–3
            // to bits 7–9, the slot of the button's third parameter; for example, an unchanged 2
            // becomes 128.
            Buttons.button((Function0) onDismissAction, null, visible, null, null, null, null, ComposableSingletons$RetroAchievementsSignInDialogKt.signInDialogLambda, composer, ((changed << 6) & 896) | 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
