package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * On KeyDown of DirectionRight moves focus to the toggle; only when enabled is true, which the field sets from
 * readOnly.
 */
internal class ClSecretFieldEnterHandler(
    private val enabled: Boolean,
    private val toggleFocusRequester: FocusRequester
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return enabled &&
                event.type == KeyEventType.KeyDown &&
                event.key == Key.DirectionRight &&
                run {
                    // A throwing focus request returns false so the key goes on to other handlers.
                    runCatching { toggleFocusRequester.requestFocus() }.isSuccess
                }
    }
}
