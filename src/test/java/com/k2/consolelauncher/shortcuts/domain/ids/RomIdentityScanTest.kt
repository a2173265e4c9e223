package com.k2.consolelauncher.shortcuts.domain.ids

import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J27, ROM identity scan: the scan the daily worker runs (RomIdentityScans from the app's Koin graph) reads and
 * hashes a library game once, skips it while its file is unchanged, and reads it again once the file changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RomIdentityScanTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aGameIsScannedOnceAndAgainOnlyAfterItsFileChanges() = runBlocking {
        val koin = GlobalContext.get()
        val rom = File(RuntimeEnvironment.getApplication().filesDir, "Zelda.sfc").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val game = RetroEntity(
            id = "retro_Zelda",
            platformId = "platform_snes",
            name = "Zelda",
            files = listOf(RetroGameFile(Uri.fromFile(rom), "Zelda.sfc", false)),
        )
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(game.toRuntimeShortcutEntityTable()!!))
        val scans = koin.get<RomIdentityScans>()

        assertEquals(ScanReport(games = 1, headersRead = 1, hashed = 1), scans.scannerFor { true }.run())
        val md5 = MessageDigest.getInstance("MD5").digest(rom.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(md5, koin.get<RomHashComputer>().cachedHashes("retro_Zelda")?.md5)
        assertEquals(ScanReport(games = 1, skipped = 1), scans.scannerFor { true }.run())

        rom.appendBytes(ByteArray(16))
        assertEquals(ScanReport(games = 1, headersRead = 1, hashed = 1), scans.scannerFor { true }.run())
        // A stop asked for before the first title leaves the library untouched.
        assertEquals(ScanReport(games = 1, stoppedEarly = true), scans.scannerFor { false }.run())
    }
}
