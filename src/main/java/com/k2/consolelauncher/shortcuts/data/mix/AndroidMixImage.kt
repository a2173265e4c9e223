/*
 * Wraps a decoded bitmap as a mix image. It answers whether one whole row or column is near-black;
 * each check reads a single line of pixels and needs every pixel to pass `isDark`. `release`
 * recycles the bitmap.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import android.graphics.Bitmap
import android.graphics.Color

import com.k2.consolelauncher.shortcuts.domain.mix.MixImage

class AndroidMixImage(val bitmap: Bitmap) : MixImage {
    override val width: Int get() = bitmap.width
    override val height: Int get() = bitmap.height

    override fun isRowBlack(y: Int): Boolean {
        val pixels = IntArray(bitmap.width)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, y, bitmap.width, 1)
        return pixels.all(::isDark)
    }

    override fun isColumnBlack(x: Int): Boolean {
        val pixels = IntArray(bitmap.height)
        // A stride of 1 and a width of 1 read one column from top to bottom.
        bitmap.getPixels(pixels, 0, 1, x, 0, 1, bitmap.height)
        return pixels.all(::isDark)
    }

    override fun release() {
        bitmap.recycle()
    }

    private companion object {
        /** Treats near-black pixels as background. */
        fun isDark(pixel: Int): Boolean {
            val alpha = Color.alpha(pixel)
            val luma = (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000
            // Luma uses 299/587/114 weights, and alpha scales it down. Opaque (10,10,10) gives 10
            // and is not dark; any fully transparent pixel gives 0 and is dark.
            return (alpha * luma) / 255 <= 8
        }
    }
}
