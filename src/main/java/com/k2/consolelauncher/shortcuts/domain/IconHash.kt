/*
 * Turns an ARGB pixel array into a 40-digit hex fingerprint: pixels are flattened onto white and
 * split into channel and grey planes, averageGrid shrinks each plane to a small grid, and
 * BitWriter packs the results bit by bit.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlin.math.max

object IconHash {

    /**
     * A difference hash (dHash) of the image's luminance followed by coarse colour
     * hashes of its red, green and blue channels, written as hex digits. Transparent
     * pixels are blended onto white, and all downsampling is integer area averaging.
     * Returns null for a degenerate image.
     */
    fun computeDifferenceHash(width: Int, height: Int, argb: IntArray): String? {
        // The array must hold at least width × height pixels in row-major order; a shorter array
        // or an empty dimension yields null.
        if (width <= 0 || height <= 0 || argb.size < width * height) return null

        val count = width * height
        val r = IntArray(count)
        val g = IntArray(count)
        val b = IntArray(count)
        val grey = IntArray(count)

        for (i in 0 until count) {
            val pixel = argb[i]
            val a = (pixel ushr 24) and 0xff
            val red = (pixel shr 16) and 0xff
            val green = (pixel shr 8) and 0xff
            val blue = pixel and 0xff
            // Blends onto white: red 100 at alpha 128 gives (12800 + 255 × 127) / 255 = 177, and
            // alpha 0 always gives 255.
            r[i] = (red * a + 255 * (255 - a)) / 255
            g[i] = (green * a + 255 * (255 - a)) / 255
            b[i] = (blue * a + 255 * (255 - a)) / 255
            // The weights sum to 1000, so pure white stays at 255.
            grey[i] = (r[i] * 299 + g[i] * 587 + b[i] * 114) / 1000
        }

        val bits = BitWriter()

        val hash = averageGrid(width, height, targetWidth = 9, targetHeight = 8, grey)
        for (y in 0 until 8) {
            for (x in 0 until 8) {
                val i = y * 9 + x
                // Each grid row has nine cells, so x + 1 stays in the same row, and the 64
                // comparisons give 16 hex digits.
                bits.writeBits(if (hash[i] > hash[i + 1]) 1 else 0, 1)
            }
        }

        // Colour hashes — 3 channels × 4×4 grid, 2 bits per cell
        val colorBuckets = mutableListOf<IntArray>()
        for (channel in listOf(r, g, b)) {
            colorBuckets += averageGrid(width, height, 4, 4, channel)
        }
        for (i in 0 until 16) {
            for (bucket in colorBuckets) {
                val value = bucket[i]
                // Keeps the top two bits of the 0–255 average, so 200 becomes 3; 16 cells × 3
                // channels × 2 bits adds 24 digits.
                bits.writeBits(value shr 6, 2)
            }
        }

        return bits.digits.toString()
    }

    /**
     * Area average of one channel down to a fixed grid — the filter behind every
     * hash bucket.
     */
    private fun averageGrid(
        srcWidth: Int,
        srcHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        sourcePixels: IntArray,
    ): IntArray {
        val result = IntArray(targetWidth * targetHeight)

        for (ty in 0 until targetHeight) {
            val y0 = (ty * srcHeight) / targetHeight
            // max makes every cell cover at least one source row, so the division below never
            // divides by zero.
            val y1 = max(y0 + 1, ((ty + 1) * srcHeight) / targetHeight)

            for (tx in 0 until targetWidth) {
                val x0 = (tx * srcWidth) / targetWidth
                // When the source is narrower than the grid, cells repeat pixels: at width 4 and 9
                // columns, cells 0 and 1 both cover only pixel 0.
                val x1 = max(x0 + 1, ((tx + 1) * srcWidth) / targetWidth)

                var sum = 0L

                for (sy in y0 until y1) {
                    val rowStart = sy * srcWidth
                    for (sx in x0 until x1) {
                        sum += sourcePixels[rowStart + sx]
                    }
                }

                result[ty * targetWidth + tx] = (sum / ((y1 - y0).toLong() * (x1 - x0))).toInt()
            }
        }
        return result
    }

    private class BitWriter {
        val digits = StringBuilder()
        private var bitBuffer = 0
        private var bitCount = 0

        fun writeBits(value: Int, count: Int) {
            for (bit in count - 1 downTo 0) {
                bitBuffer = (bitBuffer shl 1) or ((value shr bit) and 1)
                bitCount++
                if (bitCount == 4) {
                    // Emits one lowercase hex digit per four bits; leftover bits are not flushed,
                    // and the 160-bit total leaves none.
                    digits.append(Character.forDigit(bitBuffer, 16))
                    bitBuffer = 0
                    bitCount = 0
                }
            }
        }
    }
}
