package com.k2.consolelauncher.market

import kotlin.jvm.functions.Function1

/** Maps a list index to the value the wrapped function gives for the item at that index. */
class MarketPageItems2(val mapper: Function1<Any?, Any?>, val items: List<*>) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // The index must lie within the list, or the lookup throws.
        val index = (o as Number).toInt()
        val item = items[index]
        return mapper.invoke(item)
    }
}
