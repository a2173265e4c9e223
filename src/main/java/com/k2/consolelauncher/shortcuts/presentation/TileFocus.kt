package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/**
 * Whether a tile should render its focus indicator: only when `focused` is set and the input mode
 * is not touch.
 */
@Composable
fun shouldShowFocus(focused: Boolean): Boolean {
    val inputMode = LocalInputModeManager.current.inputMode
    // Touch mode hides the indicator even on a focused tile, since focus there is not driven by
    // keys or a pad.
    return focused && inputMode != InputMode.Touch
}
