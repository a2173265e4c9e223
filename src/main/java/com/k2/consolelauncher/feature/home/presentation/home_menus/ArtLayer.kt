package com.k2.consolelauncher.feature.home.presentation.home_menus

import unnamed.AtomicHelper
import unnamed.CommentHeaderParser
import unnamed.MutableState2

private class ArtLayer(val name: String, visible: Boolean) {

    val alpha = CommentHeaderParser.animatable(if (visible) 1f else 0f)

    /**
     * Holds true when created visible and null otherwise, never false at construction.
     */
    val visible: MutableState2<Boolean?> = AtomicHelper.mutableState(true.takeIf { visible })
}
