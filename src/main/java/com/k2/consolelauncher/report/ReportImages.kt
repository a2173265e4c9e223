package com.k2.consolelauncher.report

import kotlin.math.max

/** Image size math. */
object ReportImages {

    /**
     * Target dimensions for an image whose longest edge must not exceed 1600 pixels.
     *
     * Results are clamped to at least one pixel in each axis; a non-positive source
     * size gives 1x1.
     */
    fun scaledSize(srcWidth: Int, srcHeight: Int): Pair<Int, Int> {
        if (srcWidth <= 0 || srcHeight <= 0) return Pair(1, 1)
        val longest = max(srcWidth, srcHeight)
        if (longest <= 1600) return Pair(srcWidth, srcHeight)
        // Example: 3200x1800 gives ratio 0.5 and 1600x900; 4000x10 gives 1600x4.
        val ratio = 1600.0 / longest
        // Clamped to 1 so a very thin image does not round down to zero width or height.
        val width = max(1, Math.round(srcWidth * ratio).toInt())
        val height = max(1, Math.round(srcHeight * ratio).toInt())
        return Pair(width, height)
    }
}
