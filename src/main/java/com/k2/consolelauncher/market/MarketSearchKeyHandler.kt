package com.k2.consolelauncher.market

import unnamed.d94
import kotlin.jvm.functions.Function1
import unnamed.f94
import androidx.compose.runtime.MutableState
import unnamed.ul6
import unnamed.vz4

internal class MarketSearchKeyHandler(
    private val state: MarketSearchState,
    private val actions: MarketActions,
    private val expanded: MutableState,
) : Function1 {
    override fun invoke(o: Any?): Any? {
        val nativeEvent = (o as f94).a
        val key = ul6.k(nativeEvent.keyCode)
        val step: Int
        // One key steps one category back and the other one forward; any other key is left for
        // other handlers.
        if (d94.a(key, d94.K)) {
            step = -1
        } else {
            if (!d94.a(key, d94.L)) {
                return false
            }
            step = 1
        }
        // Acts on key release only; the press is consumed too.
        if (vz4.G(nativeEvent) == 1) {
            // While the search field has focus the page collapses; otherwise it expands.
            expanded.value = !state.isFocused
            actions.onStepCategory.invoke(step)
        }
        return true
    }
}
