package com.k2.consolelauncher.dsmeta

import com.k2.consolelauncher.dsmeta.io.PngWriter
import com.k2.consolelauncher.dsmeta.io.RgbaImage
import com.k2.consolelauncher.dsmeta.io.scale
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The Kotlin half of the DS banner icon (J30): the 32x32 RGBA icon the native reader decodes from
 * the banner is scaled up 8x and written as the PNG that NdsBannerArt stores as `<key>.icon.png`
 * (RustNdsExtractor: `PngWriter.encodePng(icon.scale(8))`). The PNG must be readable by a standard
 * decoder and hold the icon's pixels, each as an 8x8 block.
 */
class NdsIconPngTest {

    @Test
    fun dsIconBecomesAnEightTimesLargerPng() {
        // Palette index 0 of a DS icon is transparent; the other pixels carry a colour per position.
        val pixels = ByteArray(32 * 32 * 4)
        for (y in 0 until 32) for (x in 0 until 32) {
            val i = (y * 32 + x) * 4
            pixels[i] = (x * 8).toByte()
            pixels[i + 1] = (y * 8).toByte()
            pixels[i + 2] = 0x40
            pixels[i + 3] = if (x == y) 0 else 0xFF.toByte()
        }

        val png = PngWriter.encodePng(RgbaImage(32, 32, pixels).scale(8))

        val image = ImageIO.read(ByteArrayInputStream(png))
        assertNotNull("not a readable PNG", image)
        assertEquals(256, image.width)
        assertEquals(256, image.height)
        // Icon pixel (5, 7) fills the block from (40, 56) to (47, 63).
        assertEquals(0xFF283840.toInt(), image.getRGB(40, 56))
        assertEquals(0xFF283840.toInt(), image.getRGB(47, 63))
        assertEquals(0xFF303840.toInt(), image.getRGB(48, 63))
        // A transparent icon pixel stays transparent.
        assertEquals(0, image.getRGB(3 * 8 + 4, 3 * 8 + 4) ushr 24)
    }
}
