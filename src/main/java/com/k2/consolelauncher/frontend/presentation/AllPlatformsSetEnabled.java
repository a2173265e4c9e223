package com.k2.consolelauncher.frontend.presentation;

import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.hd1;
import unnamed.xx5;

public final class AllPlatformsSetEnabled implements Function1 {
    public final AllPlatformsViewModel viewModel;
    public final ShortcutData data;

    public AllPlatformsSetEnabled(AllPlatformsViewModel viewModel, ShortcutData data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null Boolean; a null throws during unboxing.
        boolean booleanValue = (Boolean) o;
        ShortcutData shortcut = data;
        shortcut.getClass();
        AllPlatformsViewModel viewModelLocal = this.viewModel;
        // Runs on the view model scope, so the update is cancelled if the view model is cleared,
        // and returns before it finishes.
        xx5.C(hd1.z0(viewModelLocal), null, null, new AllPlatformsViewModel$setEnabled$1(viewModelLocal, shortcut, booleanValue, null), 3);
        return Unit.INSTANCE;
    }
}
