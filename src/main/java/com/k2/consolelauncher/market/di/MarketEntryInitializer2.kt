package com.k2.consolelauncher.market.di

import unnamed.UnaryCallback

class MarketEntryInitializer2(
    val entries: Map<*, *>
) : UnaryCallback {
    /**
     * Ignores its argument and always returns the map given at construction.
     */
    override fun invoke(value: Any?): Any? {
        return entries
    }
}
