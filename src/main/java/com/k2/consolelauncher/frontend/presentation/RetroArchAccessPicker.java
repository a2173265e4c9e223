/*
 * Callback that receives a PlatformFile for RetroArch access. It packs the handle, together with
 * the RetroArch, SettingsRepository and label fixed at construction, into a
 * RetroArchSettingsKt$RetroArchAccessButton$pickerState$1$1$1 and passes that to xx5.C with the
 * stored scope. It then returns Unit.
 */
package com.k2.consolelauncher.frontend.presentation;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.frontend.domain.RetroArch;

import kotlinx.coroutines.CoroutineScope;
import io.github.vinceglb.filekit.PlatformFile;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.xx5;

public final class RetroArchAccessPicker implements Function1 {
    public final CoroutineScope scope;
    public final RetroArch arch;
    public final SettingsRepository settings;
    public final String label;

    public RetroArchAccessPicker(CoroutineScope scope, RetroArch arch, SettingsRepository settings, String label) {
        this.scope = scope;
        this.arch = arch;
        this.settings = settings;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o) {
        // A Java cast lets null through, so a null argument reaches the block as a null handle
        // instead of failing here.
        PlatformFile handle = (PlatformFile) o;
        RetroArchSettingsKt$RetroArchAccessButton$pickerState$1$1$1 o1 = new RetroArchSettingsKt$RetroArchAccessButton$pickerState$1$1$1(handle,
                arch, settings, label, null);
        // The two nulls and 3 are passed as given, with the block in the fourth position.
        xx5.C(scope, null, null, o1, 3);
        return Unit.INSTANCE;
    }
}
