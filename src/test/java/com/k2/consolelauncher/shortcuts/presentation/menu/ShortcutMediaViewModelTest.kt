/*
 * Tests the media view model on its own, without composing any UI. loadedViewModel starts the Koin
 * graph, registers a fake installed app as shortcut app_game and loads it; each test then changes
 * the state and polls it until it settles. One test stores a gallery PNG for the Icon type and
 * checks the resulting image request. The other selects ScreenScraper and expects loadMedia to
 * switch to SteamGridDB. tearDown stops Koin because every test starts the graph through
 * loadedViewModel.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import coil3.request.ImageRequest
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J20: the media editor's view model, taken from the program's Koin graph, loads a shortcut with no
 * art; a picture picked from the gallery for the selected type is stored and shows as that type's
 * image model.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShortcutMediaViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPickedPictureShowsAsTheSelectedTypesImage() {
        val viewModel = loadedViewModel()
        assertEquals("app_game", viewModel.state.model?.entity?.id)
        // Icon is selected first so the gallery picture is applied to that type; the assertion
        // that follows shows Icon starts with no image model.
        viewModel.selectMediaType(ImageType.Icon)
        assertNull(viewModel.state.mediaTypeImageModels[ImageType.Icon])

        val picture = File(app.cacheDir, "picked.png")
        // The class's NATIVE graphics mode lets compress write a real 8×8 PNG into the picked
        // file.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        viewModel.applyGalleryMedia(PlatformFile(picture))

        // Also waiting for isApplyingMedia to become false keeps the assertions from seeing an
        // apply that is still in progress.
        waitFor { viewModel.state.mediaTypeImageModels[ImageType.Icon] != null && !viewModel.state.isApplyingMedia }
        val icon = viewModel.state.mediaTypeImageModels[ImageType.Icon]
        // The image model must be an ImageRequest on a PlatformFile whose path contains the app's
        // package, not the picked file's own cache path.
        assertTrue(viewModel.state.toString(), icon is ImageRequest && (icon.data as PlatformFile).toString().contains("com.example.game"))
        // appliedUrls must also record Icon as applied.
        assertTrue(ImageType.Icon in viewModel.state.appliedUrls)
    }

    @Test
    fun screenScraperWithoutSignInFallsBackToSteamGridDb() {
        val viewModel = loadedViewModel()
        // The state is set directly instead of through a UI selector; because the fresh settings
        // hold no sign-in, loadMedia is expected to switch the source.
        viewModel.state = viewModel.state.copy(selectedSource = ScraperSources.ScreenScraper)
        viewModel.loadMedia()

        // Waiting for isLoadingMedia to become false as well makes sure the fallback is the source
        // loadMedia ends on, not a value along the way.
        waitFor { viewModel.state.selectedSource == ScraperSources.SteamGridDB && !viewModel.state.isLoadingMedia }
        assertEquals(viewModel.state.toString(), ScraperSources.SteamGridDB, viewModel.state.selectedSource)
    }

    // The shortcut "app_game" (an installed app) loaded into the media view model of the Koin graph.
    private fun loadedViewModel(): ShortcutMediaViewModel {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            koin.get<SettingsRepository>().loadAll()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.example.game", "com.example.game.Main"))
            koin.get<ShortcutIndexRepository>().addEntity(AppEntity("app_game", "com.example.game"))
        }
        val viewModel = koin.get<ShortcutMediaViewModel>()
        // loadShortcut is a suspend call; the wait after it lets the per-type image models arrive,
        // since they start out empty.
        runBlocking { viewModel.loadShortcut("app_game") }
        waitFor { viewModel.state.mediaTypeImageModels.isNotEmpty() }
        return viewModel
    }

    private fun waitFor(done: () -> Boolean) {
        // Drains 50 ms of main-looper work once before handing done to HomeStart.waitUntil; the
        // later tries do not drain the looper here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        HomeStart.waitUntil(done = done)
    }
}
