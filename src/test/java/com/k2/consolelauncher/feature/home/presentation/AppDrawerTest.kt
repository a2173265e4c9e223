/*
 * Builds AppDrawerViewModel from homeScreensModule in a private Koin application. It is wired with
 * real repositories over an in-memory Room database, an IO scope and a CIO HTTP client, while
 * NoArt stubs out tile art. After adding one folder, the test waits until the Folders section is
 * available, steps to it with cycleSection, and checks that the list data holds the folder by key.
 * The database, client and scope belong to the test instance and are released in close.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import androidx.room.Room
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.UnhandledKeyEvents
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.di.adapters.AppStateUnhandledKeyEvents
import com.k2.consolelauncher.feature.home.data.RetroPageSource
import com.k2.consolelauncher.feature.home.di.homeScreensModule
import com.k2.consolelauncher.feature.home.homeTestIndex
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
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutViewStateSnapshotGateway
import com.k2.consolelauncher.shortcuts.domain.TileArtSettings
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J08, app drawer: the drawer module's view model reads the real shortcut index; a folder shows up
 * in the Folders section, which the shoulder button steps to.
 */
@RunWith(RobolectricTestRunner::class)
class AppDrawerTest {

    /**
     * A getter, so each read gives the Robolectric application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing child from cancelling the others. The scope is cancelled in
     * close.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = HttpClient(CIO)
    /**
     * An in-memory database built at field initialisation, so each test instance starts with its
     * own and nothing persists.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()

    // The tile art pieces (ResolveImageStateUseCase and the folder resolver) have not joined yet:
    // tiles are drawn without art here.
    private object NoArt : ShortcutViewStateSnapshotGateway, TileArtSettings {
        override suspend fun loadSortedIds(id: String, sortType: SortType): List<ShortcutData>? = null
        override suspend fun loadEntity(id: String): ShortcutData? = null
        override fun findAppEntity(data: ShortcutData): AppEntity? = null
        // Every tile, of any type, gets an empty folder preview with the empty icon shown.
        override fun buildImageState(imageType: ImageType?, viewType: ShortcutViewType, data: ShortcutData, folderApps: List<ShortcutData>?) =
            ShortcutImageState.FolderPreview(emptyList(), showEmptyIcon = true)
        override fun imageTypeFor(screen: com.k2.consolelauncher.core.model.ArtScreen?): ImageType? = null
    }

    @After
    fun close() {
        // Releases what this test instance opened: the database, the HTTP client and every
        // coroutine still running in the scope.
        database.close()
        client.close()
        scope.cancel()
    }

    @Test
    fun folderIsListedInItsSectionAndTheShoulderStepsThere() = runBlocking {
        // homeTestIndex gives the shortcut index repository and the settings object that the rest
        // of the wiring shares.
        val (repository, settings) = homeTestIndex(context, database, scope, client)
        val files = FileManager(scope)
        val index = PlatformIndexRepository(context, files, settings) { client }
        val cache = PlatformCache(index, PlatformInfoRepository(index, files), PlatformMatcher())
        // The first-party player gateway overrides nothing, and platform info is looked up in the
        // cache by the platform id's value.
        val resolver = InstalledPlayerResolver(RetroArch(settings) { client }, object : FirstPartyPlayerGateway {}, platformInfoProvider = { cache.findInfo(it.value) })
        val platforms = RetroPlatformRepository(context, index, cache, resolver, LaunchService(TagExtractor(), RetroIntentParser()))
        val images = ShortcutImageService(
            context, repository.metadataStore, platforms,
            CustomImageRepository(files, database.shortcutDao(), database, scope, DatabaseBackupManager(context, database, scope)),
            files, settings, AppIconCache(context, files, settings), repository, scope, MediaDownloader(files, lazy { client }),
        )
        // The folder under test; its id is also the key checked at the end.
        repository.addEntity(FolderEntity("folder_favourites"))

        // A standalone koinApplication rather than the global context, so this graph does not
        // touch the application's Koin. The inner module supplies the objects built above.
        val model = koinApplication {
            modules(homeScreensModule, module {
                single { repository }
                single { settings }
                single { BuildShortcutViewStateSnapshot(NoArt, NoArt) }
                single<UnhandledKeyEvents> { AppStateUnhandledKeyEvents(AppState(context, HomeShortcutsRepository(settings), settings)) }
                single { images }
                single { HomeSettingsManager(settings) }
                single { LibrarySettingsManager(settings, settings) }
                // Paging runs over the same database, with the library flow from settings and a
                // flow that is always true.
                single { RetroPageSource(BrowsePagingRepository(database, settings.libraryFlow, flowOf(true)), repository, 150L) }
            })
        }.koin.get<AppDrawerViewModel>()

        // Polls for up to 30 s. Each pass drains the main looper, where the view model collects,
        // then suspends 20 ms so IO work can land.
        withTimeout(30_000) {
            // The view model collects on the main looper.
            while (DrawerSection.Folders !in model.availableSections.value) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        // cycleSection(1) steps one section forward, and with the folder indexed the section
        // reached is Folders.
        model.cycleSection(1)
        assertEquals(DrawerSection.Folders, model.selectedSection.value)

        // Waits for the first list emission that has items, since earlier emissions can be empty
        // while loading.
        val list = withTimeout(30_000) { model.listDataFlow.first { it.items.size > 0 } }
        // keyAt(0) must be the folder's id, the only entity added.
        assertEquals("folder_favourites", list.items.keyAt(0))
    }
}
