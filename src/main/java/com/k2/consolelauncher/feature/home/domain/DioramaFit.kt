package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.dsmeta.io.RgbaImage
import kotlin.math.ceil

/**
 * Ink bounds of the rendered frames, taken from pixels with alpha above 16
 * plus a 1px margin, as fractions of a 128x64 frame. Null when no pixel is
 * opaque enough.
 */
internal fun fitInk(slotPx: Float, renderFrame: (Float) -> RgbaImage): DioramaInk? {
    // Renders one frame per 2px of slot, rounded up and clamped to 1..64. For example, slotPx 10
    // gives 5 frames, and 0 or less gives 1.
    val frameCount = (if (slotPx > 0f) ceil(slotPx / 2f).toInt() else 1).coerceIn(1, 64)
    var minX = Int.MAX_VALUE
    var minY = Int.MAX_VALUE
    var maxX = -1
    var maxY = -1
    for (i in 0 until frameCount) {
        // Samples t evenly from 0 up to, but not including, slotPx.
        val t = i * slotPx / frameCount.toFloat()
        val frame = renderFrame(t)
        val px = frame.pixels
        val fw = frame.width
        val fh = frame.height
        for (y in 0 until fh) {
            for (x in 0 until fw) {
                // Alpha is the fourth byte of each RGBA pixel. The mask reads it as unsigned.
                if ((px[(y * fw + x) * 4 + 3].toInt() and 0xFF) > 16) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }
    }
    // maxX stays -1 only if no pixel passed the alpha test.
    if (maxX < 0) return null
    // Adds a 1px margin clamped to the frame. The divisors are always 128 and 64, whatever the
    // frame size. For example, minX 10 gives 9/128 and maxX 100 gives 102/128.
    val leftPx = ((minX - 1).coerceAtLeast(0)) / 128f
    val topPx = ((minY - 1).coerceAtLeast(0)) / 64f
    val rightPx = ((maxX + 2).coerceAtMost(128)) / 128f
    val bottomPx = ((maxY + 2).coerceAtMost(64)) / 64f
    return DioramaInk(leftPx, topPx, rightPx, bottomPx)
}
