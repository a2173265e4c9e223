package com.k2.consolelauncher.shortcuts.presentation.preview

import unnamed.UnaryCallback

/**
 * Yields null for every input, whatever the argument.
 */
class ShortcutPreviewItems1 : UnaryCallback {
    override operator fun invoke(p1: Any?): Any? = null
}
