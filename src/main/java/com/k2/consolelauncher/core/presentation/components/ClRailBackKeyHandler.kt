/*
 * Handles the H key as a back action for a rail. On key-up it invokes the last entry of back.items
 * when that entry casts to a no-argument function. When the list is empty or the entry does not
 * cast, it calls onBack. Every H event is consumed and other keys pass through.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

private class ClRailBackKeyHandler(
    private val back: ClRailBack,
    private val onBack: () -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        return when {
            keyEvent.key == Key.H -> {
                when (keyEvent.type) {
                    KeyEventType.KeyUp -> {
                        (back.items.lastOrNull() as? () -> Unit)?.invoke() ?: run {
                            onBack.invoke()
                        }
                        true
                    }

                    else -> true
                }
            }

            else -> false
        }
    }
}
