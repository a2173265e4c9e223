package com.k2.consolelauncher.shortcuts.data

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
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J26, ES-DE media import: a picked ES-DE downloaded_media folder is checked and its art is
 * copied into the launcher's own downloaded_media folder.
 */
@RunWith(RobolectricTestRunner::class)
class EsdeMediaImporterTest {

    @Test
    fun aPickedDownloadedMediaFolderIsCopiedIn() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val client = HttpClient(CIO)
        val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()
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
        val customImages = CustomImageRepository(files, dao, database, scope, backup)
        val images = ShortcutImageService(
            context, metadataStore, platforms, customImages, files, settings,
            AppIconCache(context, files, settings), index, scope, MediaDownloader(files, lazy { client }),
        )
        val type = ImageType.entries.first { type -> type.extensions.any { it.equals("png", ignoreCase = true) } }
        val picked = File(context.cacheDir, "esde/downloaded_media")
        File(picked, "snes/${type.folderName}").mkdirs()
        File(picked, "snes/${type.folderName}/Mario.png").writeBytes(byteArrayOf(1, 2, 3))
        val importer = EsdeMediaImporter(files, customImages, images)

        assertTrue(importer.validateSelection(PlatformFile(picked)) is EsdeMediaSelectionValidation.Valid)
        assertEquals(1, importer.importFrom(PlatformFile(picked)) {})
        val copied = File(files.resolveInBase("downloaded_media").path, "snes/${type.folderName}/Mario.png")
        assertTrue(copied.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        database.close()
        client.close()
    }
}
