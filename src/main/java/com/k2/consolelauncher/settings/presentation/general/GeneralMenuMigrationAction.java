/*
 * Zero-argument action that passes the captured CoroutineScope and a new GeneralMenuWiringKt
 * coroutine body for the model to xx5.C, then returns Unit.
 */
package com.k2.consolelauncher.settings.presentation.general;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.xx5;

public final class GeneralMenuMigrationAction implements Function0 {
    public final CoroutineScope scope;
    public final GeneralSettingsViewModel model;

    public GeneralMenuMigrationAction(CoroutineScope scope, GeneralSettingsViewModel model) {
        this.scope = scope;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        xx5.C(this.scope, null, null, new GeneralMenuWiringKt$rememberGeneralMenuWiring$actions$6$1$1(this.model, null), 3);
        return Unit.INSTANCE;
    }
}
