package com.k2.consolelauncher.retroachievements.di;

import unnamed.Action1;
import unnamed.ChangedFlags;
import unnamed.ComposableFunction2;
import unnamed.Composer;
import unnamed.UnitValue;

public final class SignInDialogRecomposer implements ComposableFunction2 {

    public final RetroAchievementsModuleKt$retroAchievementsModule$1$8$1 content;

    public final Action1 onDismiss;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public SignInDialogRecomposer(RetroAchievementsModuleKt$retroAchievementsModule$1$8$1 content, Action1 onDismiss, int i) {
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedFlags.updateChangedFlags(1);
        this.content.render(this.onDismiss, composer, changed);
        return UnitValue.INSTANCE;
    }
}
