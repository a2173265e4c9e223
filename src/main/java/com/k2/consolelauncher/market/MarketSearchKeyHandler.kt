/*
 * Steps the market category on L1 (-1) or R1 (+1), acting only on release, and returns false for
 * any other key so it passes on. On release it also sets the given flag before the step runs.
 */
package com.k2.consolelauncher.market

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class MarketSearchKeyHandler(
    private val state: MarketSearchState,
    private val actions: MarketActions,
    private val expanded: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        val key = Key(nativeEvent.keyCode)
        val step: Int
        if (key == Key.ButtonL1) {
            step = -1
        } else {
            if (key != Key.ButtonR1) {
                return false
            }
            step = 1
        }
        // Acts on key release only; the press is consumed too.
        if (event.type == KeyEventType.KeyUp) {
            // This is true only when the search field lacked focus at release. The screen's
            // category effect reads and then clears this flag to decide whether to refocus the
            // page.
            expanded.value = !state.isFocused
            actions.onStepCategory.invoke(step)
        }
        return true
    }
}
