package com.k2.consolelauncher.feature.home.presentation.search

import android.net.Uri
import androidx.room.Room
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
import com.k2.consolelauncher.feature.home.data.GlobalSearchSourceAdapter
import com.k2.consolelauncher.feature.home.domain.search.SearchKind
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
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J10, global search: typing a name finds the library's game through the shortcut index, and
 * opening the hit asks the screen to launch it.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = HttpClient(CIO)
    private val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()

    @After
    fun close() {
        database.close()
        client.close()
        scope.cancel()
    }

    @Test
    fun typingFindsTheGameAndOpeningItLaunches() = runBlocking {
        FileKit.manualFileKitCoreInitialization(context)
        val files = FileManager(scope)
        val settings = SettingsRepository(JsonSettingsStore(files))
        val index = PlatformIndexRepository(context, files, settings) { client }
        val cache = PlatformCache(index, PlatformInfoRepository(index, files), PlatformMatcher())
        val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
        val platforms = RetroPlatformRepository(context, index, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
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
        repository.addEntity(PlatformEntity("platform_snes", "snes"))
        val zelda = RetroEntity(id = "retro_Zelda", platformId = "platform_snes", name = "Zelda", files = listOf(RetroGameFile(Uri.parse("file:///roms/Zelda.sfc"), "Zelda.sfc", false)))
        dao.replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))

        val model = GlobalSearchViewModel(GlobalSearchSourceAdapter(repository, settings.libraryFlow), { arrayListOf() }, Dispatchers.IO, 0L)
        model.onQueryChange("zel")
        val state = withTimeout(10_000) { model.uiState.first { it.query == "zel" } }
        val hit = state.groups.single { it.kind == SearchKind.Game }.results.single()
        assertEquals("retro_Zelda", hit.key)

        model.open(hit)
        assertEquals(GlobalSearchEffect.Launch("retro_Zelda"), model.refreshFlow.first())
    }
}
