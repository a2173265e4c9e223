/*
 * Two-step uninstall handler for a shortcut option: when it is called with a navigator, it either
 * starts the uninstall or asks for confirmation, and it reports the next dialog state to a
 * callback.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.ComposeUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfirmUninstallAction implements Function1 {
    /**
     * Final, so one instance always takes the same branch of invoke.
     */
    public final boolean hasConfirm;
    public final ShortcutOptionRegistry registry;
    public final Function1 callback;
    public final ShortcutViewState state;
    public final ShortcutData data;

    public ConfirmUninstallAction(boolean hasConfirm, ShortcutOptionRegistry shortcutOptionRegistry, Function1 unaryCallback, ShortcutViewState shortcutViewState, ShortcutData shortcutData) {
        this.hasConfirm = hasConfirm;
        this.registry = shortcutOptionRegistry;
        this.callback = unaryCallback;
        this.state = shortcutViewState;
        this.data = shortcutData;
    }

    @Override
    public final Object invoke(Object value) {
        ((AppNavigator) value).getClass();
        boolean confirmed = this.hasConfirm;
        Function1 callback = this.callback;
        // When already confirmed, the uninstall coroutine is started on the registry scope, and
        // the callback gets None once the launch call returns, which closes the dialog.
        if (confirmed) {
            ShortcutOptionRegistry shortcutOptionRegistry = this.registry;
            ComposeUtilsKt.asyncInScopeWithDefaults(shortcutOptionRegistry.scope, null, null, new ShortcutOptionRegistry$optionsFor$18$1(shortcutOptionRegistry, this.data, null), 3);
            callback.invoke(ShortcutDialogState.None.INSTANCE);
        } else {
            // Without confirmation nothing is removed. The callback gets a ConfirmUninstall state
            // built from the view state's id and title, so the dialog can ask first.
            ShortcutViewState shortcutViewState = this.state;
            callback.invoke(new ShortcutDialogState.ConfirmUninstall(shortcutViewState.id, shortcutViewState.title, null));
        }
        return Unit.INSTANCE;
    }
}
