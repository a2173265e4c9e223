/*
 * Zero-argument callback that starts the view model's save-composed-icon task for the stored
 * position. It starts the task only when a shortcut model is loaded, an icon has been composed and
 * no media is being applied; otherwise it returns with no effect.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.ComposeUtilsKt;
import unnamed.DismissedState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Saves the composed icon at the given position once one is composed and no media is being applied. */
public final class SaveComposedIconCallback
implements Function0 {
    public final ShortcutMediaViewModel viewModel;
    /**
     * Holds the constructor's position argument, which is passed unchanged to the save task.
     */
    public final int mode;

    public SaveComposedIconCallback(ShortcutMediaViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.mode = position;
    }

    @Override
    public final Object invoke() {
        ShortcutMediaViewModel shortcutMediaViewModel = this.viewModel;
        ShortcutData model = shortcutMediaViewModel.getState().model;
        // The state is re-read on each call, so these conditions reflect the moment of invocation
        // rather than when the callback was built.
        if (model != null && shortcutMediaViewModel.getState().iconComposed && !shortcutMediaViewModel.getState().isApplyingMedia) {
            ComposeUtilsKt.asyncInScopeWithDefaults(DismissedState.z0(shortcutMediaViewModel), null, null, new ShortcutMediaViewModel$saveComposedIcon$1(shortcutMediaViewModel, model, mode, null), 3);
        }

        return Unit.INSTANCE;
    }
}
