/*
 * Ignores its argument and always returns null for any input.
 */
package com.k2.consolelauncher.shortcuts.presentation.preview

import kotlin.jvm.functions.Function1

class ShortcutPreviewItems1 : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = null
}
