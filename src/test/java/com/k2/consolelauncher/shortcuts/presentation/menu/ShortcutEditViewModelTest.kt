/*
 * Starts the app's Koin graph on Robolectric, adds a SNES platform shortcut to the index, and
 * drives the edit view model taken from that graph. The test runs init and then two title changes,
 * and after each one waits for the state to show the expected title. Each wait drains the main
 * looper on every check, so work the view model queued on the main thread can run between tries.
 * tearDown stops Koin so later tests can start their own graph.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.os.Looper
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J19, the game menu's Edit tab: a rename through the tab's view model (bound in the app's Koin
 * graph) is stored trimmed and shown, and a blank name falls back to the shortcut's own title.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutEditViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Passes HomeStart.waitUntil a check that first drains the main looper and then tests the
     * condition, with a 20 ms sleep as the step between tries.
     */
    private fun awaitState(check: () -> Boolean) {
        HomeStart.waitUntil("state never settled", step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idle()
            check()
        }
    }

    @Test
    fun aRenameIsTrimmedAndABlankNameRestoresTheDefault() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            koin.get<SettingsRepository>().loadAll()
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
        }
        val viewModel = koin.get<ShortcutEditViewModel>()

        viewModel.init(ShortcutId.of("platform_snes"))
        // model stays null until loading finishes, so defaultTitle is read only after this wait.
        awaitState { viewModel.state.value.model != null }
        val defaultTitle = viewModel.state.value.defaultTitle
        // Before any rename, the shown title is expected to equal the default title, whatever that
        // default is.
        assertEquals(defaultTitle, viewModel.state.value.currentTitle)

        val model = viewModel.state.value.model!!
        // The name is given with spaces on both sides: "  My SNES  " is expected back as "My
        // SNES".
        runBlocking { viewModel.onTitleChange(model, "  My SNES  ") }
        awaitState { viewModel.state.value.currentTitle == "My SNES" }

        // A name made only of spaces trims to empty, which is expected to restore defaultTitle
        // rather than store a blank title.
        runBlocking { viewModel.onTitleChange(model, "   ") }
        awaitState { viewModel.state.value.currentTitle == defaultTitle }
    }
}
