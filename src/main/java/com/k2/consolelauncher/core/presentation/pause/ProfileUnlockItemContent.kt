package com.k2.consolelauncher.core.presentation.pause

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1

/** Passes an item's index and value to the row content. */
class ProfileUnlockItemContent(
    val itemContent: Function2<Any?, Any?, Any?>,
    val items: List<*>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // The index arrives untyped; a non-Number throws here, and a position outside items throws
        // on the lookup below.
        val position = (index as Number).toInt()
        val item = items[position]
        return itemContent.invoke(position, item)
    }
}
