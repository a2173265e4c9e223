package com.k2.consolelauncher.shortcuts.presentation.preview

import unnamed.BinaryInvokable
import unnamed.ItemSize
import unnamed.LazyScope

/**
 * The callback result must be an ItemSize; only its packed value is carried into the returned
 * copy.
 */
class ShortcutPreviewItems3(private val callback: BinaryInvokable, private val items: List<*>) : BinaryInvokable {
    override operator fun invoke(p1: Any?, index: Any?): Any? =
        ItemSize((this.callback.invoke(p1 as LazyScope, this.items[(index as Number).toInt()]) as ItemSize).packedValue)
}
