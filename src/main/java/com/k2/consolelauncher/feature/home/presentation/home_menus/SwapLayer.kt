package com.k2.consolelauncher.feature.home.presentation.home_menus

import unnamed.AtomicHelper
import unnamed.CommentHeaderParser

/** One content layer: holds its own item state and its alpha. */
private class SwapLayer<T>(
    val key: Any,
    item: T,
    visible: Boolean,
) {
    val itemState = AtomicHelper.stateOf(item)
    /**
     * Alpha starts at 1 when visible and 0 otherwise, so a hidden layer starts fully transparent.
     */
    val alpha = CommentHeaderParser.create(if (visible) 1f else 0f)
}
