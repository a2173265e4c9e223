package com.k2.consolelauncher.shortcuts.domain

import androidx.room.Room
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformInfoRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.TagExtractor
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver
import com.k2.consolelauncher.frontend.domain.LaunchService
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.InMemoryPlatformScanRetryStore
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys
import com.k2.consolelauncher.shortcuts.data.RoomShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.data.ShortcutEntityFactory
import com.k2.consolelauncher.shortcuts.data.ShortcutEntitySource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.github.vinceglb.filekit.path
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J20, artwork editor: a chosen picture becomes the game's custom art for that role, stored under
 * downloaded_media and found again by the image service; clearing the role removes it.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutImageServiceTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = HttpClient(CIO)
    private lateinit var database: ShortcutDatabase

    @Before
    fun open() {
        FileKit.manualFileKitCoreInitialization(context)
        database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()
    }

    @After
    fun close() {
        database.close()
        client.close()
        scope.cancel()
    }

    private fun service(): ShortcutImageService {
        val files = FileManager(scope)
        val settings = SettingsRepository(JsonSettingsStore(files))
        val platformIndex = PlatformIndexRepository(context, files, settings) { client }
        val cache = PlatformCache(platformIndex, PlatformInfoRepository(platformIndex, files), PlatformMatcher())
        val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
        val platforms = RetroPlatformRepository(context, platformIndex, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
        val dao = database.shortcutDao()
        val backup = DatabaseBackupManager(context, database, scope)
        val titleKeys = RetroTitleKeys(MutableStateFlow(Unit))
        val metadataStore = RoomShortcutMetadataStore(dao, backup, titleKeys)
        val scanner = PlatformGameScanner(context, platforms)
        val cacheStore = RetroEntityCacheStore(dao, backup)
        val factory = ShortcutEntityFactory(context, scanner, dao, cacheStore, platforms, backup)
        val index = ShortcutIndexRepository(
            context, ShortcutEntitySource(factory), factory, metadataStore,
            ShortcutRuntimeResolver(context, platforms, settings, metadataStore, scanner),
            dao, scanner, cacheStore, backup, IdentityShortcutIdCanonicalizer, titleKeys, InMemoryPlatformScanRetryStore(),
        )
        return ShortcutImageService(
            context, metadataStore, platforms, CustomImageRepository(files, dao, database, scope, backup), files, settings,
            AppIconCache(context, files, settings), index, scope, MediaDownloader(files, lazy { client }),
        )
    }

    @Test
    fun aChosenPictureBecomesTheGamesCustomArtUntilItIsCleared() = runBlocking {
        val service = service()
        val game = AppEntity("com.example.game", "com.example.game")
        val picture = File(context.cacheDir, "hero.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        assertTrue(service.setImage(game, PlatformFile(picture), ImageType.Hero, convertImage = false))
        val stored = File(service.getCustomImageFile(game, ImageType.Hero)!!.path)
        assertEquals("com.example.game.png", stored.name)
        assertTrue(stored.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertTrue(service.hasCustomImage(service.getImageTarget(game)!!, ImageType.Hero))

        assertTrue(service.setImage(game, null, ImageType.Hero))
        assertNull(service.getCustomImageFile(game, ImageType.Hero))
        assertFalse(stored.exists())
    }
}
