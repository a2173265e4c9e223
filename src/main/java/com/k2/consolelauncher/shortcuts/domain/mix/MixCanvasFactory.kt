/*
 * Functional interface creating an AndroidMixCanvas limited by maximum width and height.
 */
package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.shortcuts.data.mix.AndroidMixCanvas

fun interface MixCanvasFactory {
    fun create(maxWidth: Int, maxHeight: Int): AndroidMixCanvas
}
