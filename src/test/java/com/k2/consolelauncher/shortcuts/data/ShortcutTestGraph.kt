package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import androidx.room.Room
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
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
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/** The shortcut library wired as shortcutsModule wires it, over an in-memory database. */
internal class ShortcutTestGraph(val context: Context) : AutoCloseable {
    init {
        FileKit.manualFileKitCoreInitialization(context)
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val client = HttpClient(CIO)
    val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()
    val files = FileManager(scope)
    val settings = SettingsRepository(JsonSettingsStore(files))
    private val platformIndex = PlatformIndexRepository(context, files, settings) { client }
    private val cache = PlatformCache(platformIndex, PlatformInfoRepository(platformIndex, files), PlatformMatcher())
    private val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
    val platforms = RetroPlatformRepository(context, platformIndex, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
    private val backup = DatabaseBackupManager(context, database, scope)
    private val titleKeys = RetroTitleKeys(MutableStateFlow(Unit))
    val metadataStore = RoomShortcutMetadataStore(database.shortcutDao(), backup, titleKeys)
    private val scanner = PlatformGameScanner(context, platforms)
    private val cacheStore = RetroEntityCacheStore(database.shortcutDao(), backup)
    private val factory = ShortcutEntityFactory(context, scanner, database.shortcutDao(), cacheStore, platforms, backup)
    val runtime = ShortcutRuntimeResolver(context, platforms, settings, metadataStore, scanner)
    val index = ShortcutIndexRepository(
        context, ShortcutEntitySource(factory), factory, metadataStore,
        runtime,
        database.shortcutDao(), scanner, cacheStore, backup, IdentityShortcutIdCanonicalizer, titleKeys, InMemoryPlatformScanRetryStore(),
    )
    val customImages = CustomImageRepository(files, database.shortcutDao(), database, scope, backup)
    val images = ShortcutImageService(
        context, metadataStore, platforms, customImages, files, settings,
        AppIconCache(context, files, settings), index, scope, MediaDownloader(files, lazy { client }),
    )
    val home = HomeShortcutsRepository(settings)
    val creation = ShortcutEntityCreationService(metadataStore, index, home, images)

    override fun close() {
        database.close()
        client.close()
    }
}
