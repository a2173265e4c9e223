/*
 * Returns what callback gives for the item at a numeric index in items; an out-of-range index
 * throws.
 */
package com.k2.consolelauncher.shortcuts.presentation.preview

import kotlin.jvm.functions.Function1

class ShortcutPreviewItems2(private val callback: Function1<Any?, Any?>, private val items: List<*>) : Function1<Any?, Any?> {
    override operator fun invoke(index: Any?): Any? =
        this.callback.invoke(this.items[(index as Number).toInt()])
}
