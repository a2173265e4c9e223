/*
 * Maps a module index to pixels past the quiet zone: (module + quietModules) × moduleSizePx.
 */
package com.k2.consolelauncher.core.presentation.components

class QrLayout(
    val modules: Int,
    val moduleSizePx: Int,
    val quietModules: Int,
) {
    fun toPixel(module: Int): Int = (module + quietModules) * moduleSizePx
}
