/*
 * Holds a width, a height and a row-major buffer of 4 bytes per pixel, with the buffer length
 * checked at construction.
 */
package com.k2.consolelauncher.dsmeta.io

class RgbaImage(val width: Int, val height: Int, val pixels: ByteArray) {
    init {
        // A 2 x 3 image needs exactly 24 bytes; any other length throws IllegalArgumentException.
        require(pixels.size == width * height * 4) {
            "pixel buffer does not match $width x $height"
        }
    }
}
