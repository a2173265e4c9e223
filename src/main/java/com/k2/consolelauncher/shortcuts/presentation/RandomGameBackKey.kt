package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Key handler for Random Game previews. Consumes D-pad Center and
 * calls [onBack] when the key is released.
 */
internal class RandomGameBackKey(private val onBack: () -> Unit) :
    (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        return when (event.key) {
            Key.DirectionCenter -> {
                // Acts only on release, so the press and any repeats are consumed without closing
                // twice.
                if (event.type == KeyEventType.KeyUp) onBack()
                // Down events are consumed too, keeping Center from reaching other handlers.
                true
            }
            else -> false
        }
    }
}
