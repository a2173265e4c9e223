package com.k2.consolelauncher.dsmeta

import callaza.Platform
import callaza.ShadowCallaZa
import com.k2.consolelauncher.dsmeta.art.ArtEnsure
import com.k2.consolelauncher.dsmeta.art.GameArtMetadata
import com.k2.consolelauncher.dsmeta.art.NdsBannerArt
import com.k2.consolelauncher.dsmeta.io.ArrayByteSource
import com.k2.consolelauncher.dsmeta.io.NativeInput
import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J30: a DS rom goes through NdsBannerArt -> RustNdsExtractor -> NativeCallaZa -> CallaZa (with
 * the Kotlin stand-in of callaza_jni behind it): the banner icon is stored as an 8x-scaled PNG,
 * the banner bytes as `<key>.nds`, the title is read, and the ok marker is written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["callaza"], shadows = [ShadowCallaZa::class])
class NdsBannerArtTest {

    private fun dsRom(): ByteArray {
        val rom = ByteArray(0x200 + 0x840)
        "NDSTESTGAME".toByteArray().copyInto(rom, 0)
        "ATSE".toByteArray().copyInto(rom, 0x0C)
        "01".toByteArray().copyInto(rom, 0x10)
        rom[0x68] = 0x00; rom[0x69] = 0x02 // banner at 0x200
        val banner = 0x200
        rom[banner] = 1 // banner version 1
        // Every icon pixel uses palette colour 1 = pure red (BGR555 0x001F); colour 0 is transparent.
        for (i in 0 until 512) rom[banner + 0x20 + i] = 0x11
        rom[banner + 0x222] = 0x1F
        val english = banner + 0x240 + 0x100
        "Test Game\nK2 Soft".toByteArray(Charsets.UTF_16LE).copyInto(rom, english)
        return rom
    }

    @Test
    fun dsBannerIconAndTitleAreExtracted() = runBlocking {
        val rom = dsRom()
        val info = NativeCallaZa.loadMetadata(NativeInput.Bytes(rom), "game.nds")!!
        assertEquals(Platform.DS, info.platform)
        assertEquals("Test Game", info.title)
        assertEquals("ATSE", info.gameId)

        val root = Files.createTempDirectory("nds-art").toFile()
        val extras = mutableMapOf<String, String>()
        val metadata = object : GameArtMetadata {
            override suspend fun readMarker(key: String): String? = extras[key]
            override suspend fun writeExtras(values: Map<String, String>) { extras.putAll(values) }
        }
        val result = NdsBannerArt(root).ensureBanner("key", "game.nds", metadata) { ArrayByteSource(rom) }
        assertEquals(ArtEnsure.Extracted, result)

        val dir = File(root, "bannernds")
        val png = dir.walk().first { it.name.endsWith("icon.png") }
        val image = ImageIO.read(png)
        assertEquals(256, image.width)
        assertEquals(0xFFFF0000.toInt(), image.getRGB(100, 100))
        val nds = dir.walk().first { it.name.endsWith(".nds") }
        assertArrayEquals(rom.copyOfRange(0x200, 0x200 + 0x840), nds.readBytes())
        assertTrue(extras.values.any { it == "key:ok" })
    }
}
