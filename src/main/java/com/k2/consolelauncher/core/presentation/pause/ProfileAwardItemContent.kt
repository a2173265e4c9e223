package com.k2.consolelauncher.core.presentation.pause

import unnamed.BinaryInvokable
import unnamed.UnaryCallback

/** Passes an item's index and value to the row content. */
class ProfileAwardItemContent(
    val itemContent: BinaryInvokable,
    val items: List<*>,
) : UnaryCallback {
    override fun invoke(index: Any?): Any? {
        // The index arrives untyped; a non-Number throws here, and a position outside items throws
        // on the lookup below.
        val position = (index as Number).toInt()
        val item = items[position]
        return itemContent.invoke(position, item)
    }
}
