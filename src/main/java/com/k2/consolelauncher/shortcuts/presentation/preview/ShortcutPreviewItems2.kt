package com.k2.consolelauncher.shortcuts.presentation.preview

import unnamed.UnaryCallback

/**
 * The index must be a Number within the list bounds, or the cast or lookup throws.
 */
class ShortcutPreviewItems2(private val callback: UnaryCallback, private val items: List<*>) : UnaryCallback {
    override operator fun invoke(index: Any?): Any? =
        this.callback.invoke(this.items[(index as Number).toInt()])
}
