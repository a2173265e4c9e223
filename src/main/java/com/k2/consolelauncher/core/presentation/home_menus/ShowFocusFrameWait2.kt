/*
 * A frame callback that ignores the frame time it receives and does nothing.
 */
package com.k2.consolelauncher.core.presentation.home_menus

internal object ShowFocusFrameWait2 : (Long) -> Unit {
    override fun invoke(it: Long) = Unit
}
