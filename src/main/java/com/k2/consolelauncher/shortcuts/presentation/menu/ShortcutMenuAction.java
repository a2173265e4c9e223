/*
 * Runs one of three zero-argument actions, picked by kind. Kinds 0 and 1 set an observable confirm
 * state to MetadataConfirm.Reset or MetadataConfirm.Clear. Any other value starts an uninstall of
 * the edit view model's current shortcut.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.Action0;
import unnamed.CoroutineErrors;
import unnamed.DismissedState;
import unnamed.ObservableState;
import kotlin.Unit;

public final class ShortcutMenuAction implements Action0 {
    public final int kind;
    public final Object target;

    public ShortcutMenuAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ObservableState) obj).setValue(MetadataConfirm.Reset);
                return unitValue;
            case 1:
                ((ObservableState) obj).setValue(MetadataConfirm.Clear);
                return unitValue;
            default:
                ShortcutEditViewModel shortcutEditViewModel = (ShortcutEditViewModel) obj;
                ShortcutData shortcutData = shortcutEditViewModel.getUiState().shortcut;
                // With no current shortcut nothing happens and the confirm stays visible.
                // Otherwise the uninstall coroutine is launched in the view model's scope, and
                // then the confirm is hidden.
                if (shortcutData != null) {
                    CoroutineErrors.launch(DismissedState.scopeOf(shortcutEditViewModel), null, null, new ShortcutEditViewModel$confirmUninstall$1(shortcutEditViewModel, shortcutData, null), 3);
                    shortcutEditViewModel.setUninstallConfirmVisible(false);
                }
                return unitValue;
        }
    }
}
