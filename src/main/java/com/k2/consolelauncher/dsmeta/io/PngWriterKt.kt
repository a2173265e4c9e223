/*
 * Adds an upscaling extension to RgbaImage. Each output pixel copies the 4 bytes of the source
 * pixel at its coordinates divided by the factor.
 */
package com.k2.consolelauncher.dsmeta.io

// Nearest-neighbour upscale by an integer factor
fun RgbaImage.scale(factor: Int): RgbaImage {
    val (w, h) = width to height

    // A factor of 1 yields a same-size copy; zero or a negative factor throws
    // IllegalArgumentException.
    require(factor >= 1)
    val newPixels = ByteArray((w * factor) * (h * factor) * 4)
    for (y in 0 until h * factor) {
        for (x in 0 until w * factor) {
            // With factor 2, output pixel (3, 5) reads source pixel (1, 2).
            System.arraycopy(
                pixels,
                ((y / factor) * w + (x / factor)) * 4,
                newPixels, (y * (w * factor) + x) * 4,
                4
            )
        }
    }
    return RgbaImage(w * factor, h * factor, newPixels)
}
