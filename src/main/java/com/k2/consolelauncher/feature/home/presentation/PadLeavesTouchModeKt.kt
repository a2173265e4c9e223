package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.InputModeSwitch
import unnamed.UiLocals

/**
 * Leaves touch mode once the pad is enabled.
 */
@Composable
fun PadLeavesTouchModeEffect(enabled: Boolean) {
    val modes = UiLocals.padInputModes.current
    // Keyed on enabled, so this runs on first composition and again only when enabled changes;
    // turning it off does nothing.
    LaunchedEffect(enabled) {
        if (enabled) {
            val switch = modes as InputModeSwitch
            // Mode 1 is touch mode.
            if (switch.currentMode() == 1) switch.leaveTouchMode()
        }
    }
}
