/*
 * Hand-wires a real `ShortcutIndexRepository` and its `SettingsRepository` over a caller-supplied
 * in-memory database, scope and HTTP client. Platform index and cache feed the player resolver and
 * the platform repository. These feed the game scanner, the entity factory and the runtime
 * resolver. The DAO, backup manager, title keys, scanner, cache store and platform repository are
 * each created once and passed to every consumer, so all of them act on the same stored state. The
 * caller owns the database, scope and client and must close them.
 */
package com.k2.consolelauncher.feature.home

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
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
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The real shortcut index over an in-memory database, with the settings it reads, for home tests. */
internal fun homeTestIndex(context: Context, database: ShortcutDatabase, scope: CoroutineScope, client: HttpClient): Pair<ShortcutIndexRepository, SettingsRepository> {
    // Initializes FileKit against the context before any file-backed component below is built.
    FileKit.manualFileKitCoreInitialization(context)
    val files = FileManager(scope)
    val settings = SettingsRepository(JsonSettingsStore(files))
    // Receives the client as a lambda that returns the passed instance, so no second client is
    // created.
    val index = PlatformIndexRepository(context, files, settings) { client }
    val cache = PlatformCache(index, PlatformInfoRepository(index, files), PlatformMatcher())
    // The anonymous `FirstPartyPlayerGateway` overrides nothing. Platform info is looked up in the
    // shared cache by the id's `value`.
    val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
    val platforms = RetroPlatformRepository(context, index, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
    val dao = database.shortcutDao()
    val backup = DatabaseBackupManager(context, database, scope)
    // This title-key flow is never updated here. The same instance goes to both the metadata store
    // and the repository.
    val titleKeys = RetroTitleKeys(MutableStateFlow(Unit))
    val metadataStore = RoomShortcutMetadataStore(dao, backup, titleKeys)
    val scanner = PlatformGameScanner(context, platforms)
    val cacheStore = RetroEntityCacheStore(dao, backup)
    // The factory also serves as the repository's entity source.
    val factory = ShortcutEntityFactory(context, scanner, dao, cacheStore, platforms, backup)
    // The metadata store is shared with the runtime resolver, so both read the same metadata.
    // Settings are returned alongside the index so tests can build further services over the same
    // store.
    return ShortcutIndexRepository(
        context, ShortcutEntitySource(factory), factory, metadataStore,
        ShortcutRuntimeResolver(context, platforms, settings, metadataStore, scanner),
        dao, scanner, cacheStore, backup, IdentityShortcutIdCanonicalizer, titleKeys, InMemoryPlatformScanRetryStore(),
    ) to settings
}
