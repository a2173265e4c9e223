package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * On KeyDown of DirectionLeft moves focus back to the field; returns false if the request throws.
 */
internal class ClSecretFieldExitHandler(
    private val fieldFocusRequester: FocusRequester
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return event.type == KeyEventType.KeyDown &&
                event.key == Key.DirectionLeft &&
                run {
                    runCatching { fieldFocusRequester.requestFocus() }.isSuccess
                }
    }
}
