/*
 * Handles X and Y on release: X runs the contribute action and Y runs the onRetry callback passed
 * in. The screen passes its open-search action as that callback.
 */
package com.k2.consolelauncher.market

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class MarketShelfKeyHandler(private val actions: MarketActions, private val onRetry: () -> Unit) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        val key = Key(nativeEvent.keyCode)
        val contributeKey = Key.ButtonX
        // Any other key returns false, so the next key handlers still receive it.
        if (key != contributeKey && Key(nativeEvent.keyCode) != Key.ButtonY) {
            return false
        }
        // Acts on key release only; the press is consumed too.
        if (event.type == KeyEventType.KeyUp) {
            (if (Key(nativeEvent.keyCode) == contributeKey) actions.onContribute else onRetry).invoke()
        }
        return true
    }
}
