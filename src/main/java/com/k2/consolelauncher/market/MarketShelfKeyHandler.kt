package com.k2.consolelauncher.market

import kotlin.jvm.functions.Function0
import unnamed.d94
import kotlin.jvm.functions.Function1
import unnamed.f94
import unnamed.ul6
import unnamed.vz4

internal class MarketShelfKeyHandler(private val actions: MarketActions, private val onRetry: Function0) : Function1 {
    override fun invoke(o: Any?): Any? {
        val nativeEvent = (o as f94).a
        val key = ul6.k(nativeEvent.keyCode)
        val contributeKey = d94.I
        // Only the contribute and retry keys are handled; any other key is passed on.
        if (!d94.a(key, contributeKey) && !d94.a(ul6.k(nativeEvent.keyCode), d94.J)) {
            return false
        }
        // Acts on key release only; the press is consumed too.
        if (vz4.G(nativeEvent) == 1) {
            (if (d94.a(ul6.k(nativeEvent.keyCode), contributeKey)) actions.onContribute else onRetry).invoke()
        }
        // Both press and release of a handled key count as consumed.
        return true
    }
}
