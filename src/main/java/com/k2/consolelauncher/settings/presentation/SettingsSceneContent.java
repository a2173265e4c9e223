/*
 * Composes a SettingsScene's entry by calling scene.entry.a(0, composer), unless the composer
 * check at the start sends it to composer.V().
 */
package com.k2.consolelauncher.settings.presentation;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SettingsSceneContent implements Function2 {
    public final SettingsScene scene;

    public SettingsSceneContent(SettingsScene scene) {
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int n = (Integer) b;
        // (n & 3) == 2 passes false, and any other value passes true.
        if (composer.S(n & 1, (n & 3) != 2)) {
            this.scene.entry.a(0, composer);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
