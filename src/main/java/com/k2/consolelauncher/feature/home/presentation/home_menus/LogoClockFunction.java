package com.k2.consolelauncher.feature.home.presentation.home_menus;

import unnamed.FloatHolder;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

/**
 * Nullary value derived from the logo clock and the spin value:
 * {@code kind == 0} gives the wobble angle, any other value gives
 * {@code spin * 16 + sin(phase) * 9}.
 */
public final class LogoClockFunction implements Function0 {
    public final int kind;
    public final LogoClock clock;
    public final State spin;

    public LogoClockFunction(LogoClock clock, FloatHolder spin, int kind) {
        this.kind = kind;
        this.clock = clock;
        this.spin = spin;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        State spin = this.spin;
        LogoClock clock = this.clock;
        switch (kind) {
            case 0:
                // Same wobble formula the drawers use, so this value matches the angle they
                // render.
                return LogoFxKt.computeWobble(((Number) clock.phase.getValue()).floatValue(), ((Number) spin.getValue()).floatValue());
            default:
                {
                    // Example: spin 1 and phase pi/2 give 16 + 9 = 25; phase alone swings the
                    // result by at most 9 either way.
                    float tilt = (float) Math.sin(((Number) clock.phase.getValue()).floatValue()) * 9.0F;
                    return ((Number) spin.getValue()).floatValue() * 16.0F + tilt;
                }
        }
    }
}
