/*
 * Toggle callback bound to one ShortcutData: each Boolean it receives is forwarded, together with
 * that shortcut, to the view model's setEnabled.
 */
package com.k2.consolelauncher.frontend.presentation;

import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AllPlatformsSetEnabled implements Function1<Boolean, Unit> {
    public final AllPlatformsViewModel viewModel;
    public final ShortcutData data;

    public AllPlatformsSetEnabled(AllPlatformsViewModel viewModel, ShortcutData data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Unit invoke(Boolean enabled) {
        // Unboxing a null Boolean throws NullPointerException here, so setEnabled is never called
        // with a missing value.
        boolean booleanValue = enabled;
        ShortcutData shortcut = data;
        // This call throws if the bound shortcut is null, before the view model is touched.
        shortcut.getClass();
        this.viewModel.setEnabled(shortcut, booleanValue);
        return Unit.INSTANCE;
    }
}
