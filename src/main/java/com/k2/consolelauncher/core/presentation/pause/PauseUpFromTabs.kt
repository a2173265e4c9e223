package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Stack-lift request raised from a tab screen.
 */
internal class PauseUpFromTabs {
    /**
     * Up on the tab bar has nothing above it: focus stays on the selected tab and the key is
     * consumed. Other keys pass on.
     */
    fun handle(event: KeyEvent, requestTabs: FocusRequester): Boolean {
        if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionUp) return false
        requestTabs.requestFocus()
        return true
    }
}
