/*
 * Re-runs the sign-in dialog's render with a stored dismiss callback and flags that carry only the
 * force bit, so the render executes rather than skips.
 */
package com.k2.consolelauncher.retroachievements.di;

import kotlin.jvm.functions.Function1;
import unnamed.ChangedFlags;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SignInDialogRecomposer implements Function2 {

    public final RetroAchievementsModuleKt$retroAchievementsModule$1$8$1 content;

    public final Function1 onDismiss;

    /**
     * The int argument is not stored; invoke always rebuilds the flags from 1.
     */
    public SignInDialogRecomposer(RetroAchievementsModuleKt$retroAchievementsModule$1$8$1 content, Function1 onDismiss, int i) {
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int was only unboxed above, and a null there would throw; it is otherwise
        // ignored.
        int changed = ChangedFlags.updateChangedFlags(1);
        this.content.render(this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
