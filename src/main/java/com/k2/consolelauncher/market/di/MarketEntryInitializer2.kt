/*
 * Ignores its argument and always returns the map given at construction.
 */
package com.k2.consolelauncher.market.di

import kotlin.jvm.functions.Function1

class MarketEntryInitializer2(
    val entries: Map<*, *>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return entries
    }
}
