package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester

// Focus target and flags the menu frame consults when placing initial keyboard focus.
class ShortcutMenuPlayFocus {
    val pulse: FocusRequester = FocusRequester()
    /**
     * Set by content that owns the Play target; only while true is it chosen as the initial focus.
     */
    val active = mutableStateOf(false)
    /**
     * Once true, the retry loop stops even if Play never reports focus.
     */
    val pressed = mutableStateOf(false)
}
