package com.k2.consolelauncher.dsmeta

import android.net.Uri
import callaza.ShadowCallaZa
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.NdsBannerService
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J30: the app's scrape service (Koin graph) extracts a library DS game's embedded art through the
 * graph's NdsBannerService -> NdsBannerArt -> RustNdsExtractor -> NativeCallaZa -> CallaZa (with the
 * Kotlin stand-in of callaza_jni behind it): the banner icon is cached as an 8x-scaled PNG and the
 * banner bytes as `<key>.nds`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class, instrumentedPackages = ["callaza"], shadows = [ShadowCallaZa::class])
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
    fun dsBannerIconAndBannerAreExtracted() = runBlocking {
        val rom = dsRom()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "game.nds").apply { writeBytes(rom) }
        val game = RetroEntity("retro_TestGame", "platform_nds", "Test Game", listOf(RetroGameFile(Uri.fromFile(file), "game.nds", false)))
        val koin = GlobalContext.get()
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_nds", listOf(game.toRuntimeShortcutEntityTable()!!))

        koin.get<RetroScrapeService>().ensureGameFileArt(game)

        val banners = koin.get<NdsBannerService>()
        val image = ImageIO.read(banners.iconFile(game)!!)
        assertEquals(256, image.width)
        assertEquals(0xFFFF0000.toInt(), image.getRGB(100, 100))
        assertArrayEquals(rom.copyOfRange(0x200, 0x200 + 0x840), banners.bannerFile(game)!!.readBytes())
    }
}
