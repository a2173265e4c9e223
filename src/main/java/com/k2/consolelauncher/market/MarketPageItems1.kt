package com.k2.consolelauncher.market

import kotlin.jvm.functions.Function1

/** Gives no value for any list item. */
class MarketPageItems1() : Function1<Any?, Any?> {
    /**
     * The variant is ignored; every instance behaves the same.
     */
    constructor(variant: Int) : this()

    override fun invoke(o: Any?): Any? {
        // Always null, whatever the index.
        return null
    }

    companion object {
        @JvmField
        val instance = MarketPageItems1(0)
    }
}
