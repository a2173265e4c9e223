package com.k2.consolelauncher.shortcuts.data

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.room.Room
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.ShortcutId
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
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J23, library indexing: the package broadcast receiver puts a newly installed game app into the
 * index and onto Home, and takes an uninstalled package out of the index again.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutIndexBroadcastBridgeTest {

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
        scope.cancel()
        database.close()
        client.close()
    }

    @Test
    fun anInstalledGameJoinsTheIndexAndHomeAndLeavesOnRemoval() = runBlocking {
        val files = FileManager(scope)
        val settings = SettingsRepository(JsonSettingsStore(files))
        val indexRepository = PlatformIndexRepository(context, files, settings) { client }
        val cache = PlatformCache(indexRepository, PlatformInfoRepository(indexRepository, files), PlatformMatcher())
        val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
        val platforms = RetroPlatformRepository(context, indexRepository, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
        val dao = database.shortcutDao()
        val backup = DatabaseBackupManager(context, database, scope)
        val titleKeys = RetroTitleKeys(MutableStateFlow(Unit))
        val metadataStore = RoomShortcutMetadataStore(dao, backup, titleKeys)
        val scanner = PlatformGameScanner(context, platforms)
        val cacheStore = RetroEntityCacheStore(dao, backup)
        val factory = ShortcutEntityFactory(context, scanner, dao, cacheStore, platforms, backup)
        val repository = ShortcutIndexRepository(
            context, ShortcutEntitySource(factory), factory, metadataStore,
            ShortcutRuntimeResolver(context, platforms, settings, metadataStore, scanner),
            dao, scanner, cacheStore, backup, IdentityShortcutIdCanonicalizer, titleKeys, InMemoryPlatformScanRetryStore(),
        )
        val home = HomeShortcutsRepository(settings)
        val bridge = ShortcutIndexBroadcastBridge(
            context, repository, ShortcutCleanupService(home, metadataStore, repository),
            AppIconCache(context, files, settings), IconCacheManifestStore(files), home, scope,
            EmulatorAppMarker({ emptySet() }, { emptyList() }, metadataStore),
        )
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.game"
                category = ApplicationInfo.CATEGORY_GAME
            }
        })

        bridge.receiver.onReceive(context, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        withTimeout(30_000) {
            while (ShortcutId.of("com.example.game") !in home.getHomeShortcuts()) delay(20)
        }
        assertTrue(repository.getEntity("com.example.game") != null)

        bridge.receiver.onReceive(context, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")))
        withTimeout(30_000) {
            while (repository.getEntity("com.example.game") != null) delay(20)
        }
        assertNull(repository.getEntity("com.example.game"))
    }
}
