package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/**
 * Leaves touch mode once the pad is enabled.
 */
@Composable
fun PadLeavesTouchModeEffect(enabled: Boolean) {
    val modes = LocalInputModeManager.current
    // Keyed on enabled, so this runs on first composition and again only when enabled changes;
    // turning it off does nothing.
    LaunchedEffect(enabled) {
        if (enabled) {
            // Mode 1 is touch mode.
            if (modes.inputMode == InputMode.Touch) modes.requestInputMode(InputMode.Keyboard)
        }
    }
}
