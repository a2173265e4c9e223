/*
 * Returns the wave state for WaveDrawer from the current amplitude. A positive value yields a
 * WaveState holding it and waveColor, while zero or a negative value gives null, so only the edge
 * is drawn.
 */
package com.k2.consolelauncher.feature.home.presentation;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import unnamed.TouchEntryKey;

public final class WaveStateProvider implements Function0 {
    public final long waveColor;
    public final State amplitudeState;

    public WaveStateProvider(long waveColor, State amplitudeState) {
        this.waveColor = waveColor;
        this.amplitudeState = amplitudeState;
    }

    @Override
    public final Object invoke() {
        TouchEntryKey overlayKey = StackedStreamHomeKt.topOverlayEnter;
        float floatValue = ((Number) amplitudeState.getValue()).floatValue();
        if (floatValue <= 0.0F) {
            return null;
        }
        return new WaveState(floatValue, waveColor);
    }
}
