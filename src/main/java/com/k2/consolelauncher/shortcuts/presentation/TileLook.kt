package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.ui.theme.MaskShape
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The visual treatment for a cover tile: the mask [shape] and the [overlay]. Either may be null
 * (no mask / no overlay).
 */
internal class TileLook(val shape: MaskShape?, val overlay: ImageBitmap?) {
    companion object {
        /** A look with neither mask nor overlay. */
        val EMPTY = TileLook(null, null)
    }
}
