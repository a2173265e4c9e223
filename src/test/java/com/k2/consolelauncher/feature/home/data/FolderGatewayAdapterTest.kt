/*
 * Starts the full app Koin graph globally for each test, loads the settings and takes the
 * `FolderGateway` from it. The first test writes two apps and a folder with a child order, waits
 * for the gateway's flow to emit that order, saves the reverse order and waits again. The second
 * test checks that `editedImageIds` reports only image edits bumped after collection begins.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J09, the folder browser's gateway over the app's graph: a folder lists its shortcuts in the
 * stored order, and saving a new order through the gateway changes what it lists.
 */
@RunWith(RobolectricTestRunner::class)
class FolderGatewayAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // `startKoin` installs a global context, which must be stopped here, or the next test's
        // `startKoin` fails because an application is already started.
        stopKoin()
    }

    private fun start(): Koin {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Settings are loaded before any repository is used, so they read stored values.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        return koin
    }

    // The graph's binding (compiled HomeModuleFactory case 14), paging through the RetroPageSource.
    private fun gateway(koin: Koin): FolderGateway = koin.get()

    @Test
    fun listsTheFolderShortcutsInTheSavedOrder() = runBlocking {
        val koin = start()
        val index = koin.get<ShortcutIndexRepository>()
        index.addEntity(AppEntity("com.example.a", "com.example.a"))
        index.addEntity(AppEntity("com.example.b", "com.example.b"))
        index.addEntity(FolderEntity("folder_1"))
        index.metadataStore.saveMetadata("folder_1") { FolderMetadata(childIds = listOf(ShortcutId.of("com.example.a"), ShortcutId.of("com.example.b"))) }
        val gateway = gateway(koin)

        // Waits for the first emission with exactly these ids, since earlier emissions may show an
        // older order. It fails with a timeout after 30 seconds.
        suspend fun awaitOrder(vararg ids: String) = withTimeout(30_000) {
            gateway.observeShortcuts("folder_1").first { list -> list.map { it.entity.id } == ids.toList() }
        }
        awaitOrder("com.example.a", "com.example.b")

        gateway.saveFolderItems("folder_1", listOf("com.example.b", "com.example.a"))
        awaitOrder("com.example.b", "com.example.a")
        // Makes the block evaluate to `Unit`, because a JUnit test method must return void.
        Unit
    }

    @Test
    fun editedImageIdsReportOnlyTheEditsMadeAfterCollectionStarts() = runBlocking {
        val koin = start()
        val images = koin.get<ShortcutImageService>()
        val gateway = gateway(koin)
        // This edit happens before any collector exists and must not be reported.
        images.bumpEditVersion(setOf(ShortcutId.of("com.example.old")))

        // `UNDISPATCHED` runs the collector until it suspends in `first()`, so it is already
        // subscribed when the next edit is bumped.
        val edited = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { gateway.editedImageIds.first() } }
        images.bumpEditVersion(setOf(ShortcutId.of("com.example.a")))

        assertEquals(setOf(ShortcutId.of("com.example.a")), edited.await())
    }
}
