/*
 * Passes a LazyScope and the item at a numeric index in items to callback, then returns a new
 * ItemSize built from the packed value of callback's result.
 */
package com.k2.consolelauncher.shortcuts.presentation.preview

import kotlin.jvm.functions.Function2
import unnamed.ItemSize
import unnamed.LazyScope

class ShortcutPreviewItems3(private val callback: Function2<Any?, Any?, Any?>, private val items: List<*>) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, index: Any?): Any? =
        ItemSize((this.callback.invoke(p1 as LazyScope, this.items[(index as Number).toInt()]) as ItemSize).packedValue)
}
