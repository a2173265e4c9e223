/*
 * Repeats a drawShaderLogo call with the bitmap, overlay, clock, spin and touch captured at
 * construction, so the same draw can be run again later with only a Composer supplied.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;
import unnamed.ChangedFlags;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Recompose lambda for {@link LogoFxKt#drawShaderLogo}.
 */
public final class LogoFxComposable implements Function2 {
    public final Bitmap bitmap;
    public final Bitmap overlay;
    public final LogoClock clock;
    public final State spin;
    public final LogoTouch touch;
    public final int changed;

    public LogoFxComposable(Bitmap bitmap, Bitmap overlay, LogoClock clock, State spin, LogoTouch touch, int changed) {
        this.bitmap = bitmap;
        this.overlay = overlay;
        this.clock = clock;
        this.spin = spin;
        this.touch = touch;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        Composer composerImpl = (Composer) composer;
        int i = ChangedFlags.update(this.changed | 1);
        LogoFxKt.drawShaderLogo(this.bitmap, this.overlay, this.clock, this.spin, this.touch, composerImpl, i);
        return Unit.INSTANCE;
    }
}
