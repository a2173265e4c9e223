package com.k2.consolelauncher.core.presentation.pause

import kotlin.jvm.functions.Function1

/** Content type of a row: always null. */
class ProfileEntryItemKey(
    val items: List<*>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The lookup is kept so an out-of-range index throws, even though the value is discarded.
        items[(index as Number).toInt()]
        return null
    }
}
