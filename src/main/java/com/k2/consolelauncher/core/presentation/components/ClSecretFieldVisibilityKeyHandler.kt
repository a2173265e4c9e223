/*
 * Key handler that, while enabledState is true, consumes every event of a key in secretKeys. It
 * flips visibleState on key-up only, so one press and release toggles once. Otherwise it returns
 * false.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class ClSecretFieldVisibilityKeyHandler(
    private val enabledState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return enabledState.value &&
                event.key in secretKeys &&
                run {
                    if (event.type == KeyEventType.KeyUp) {
                        visibleState.value = !visibleState.value
                    }
                    true
                }
    }
}
