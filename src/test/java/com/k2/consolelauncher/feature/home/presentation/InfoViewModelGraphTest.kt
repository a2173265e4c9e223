/*
 * Builds the app's Koin graph by hand, stores one game, and runs the info model's focus observer
 * on a background job. It then selects and clears that game through AppState and polls the model's
 * state until each change lands. The observer job is cancelled at the end so runBlocking can
 * return, and stopKoin after the test frees the global Koin context.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J07: the info screen's model from the program's Koin graph follows the focused stored game and
 * lets it go again when focus clears.
 */
@RunWith(RobolectricTestRunner::class)
class InfoViewModelGraphTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Koin's context is global, so it is stopped after the test; otherwise the next startKoin
     * would find one already running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun focusedStoredGameShowsAndClears() {
        // FileKit gets its context by hand here, before any object is taken from the graph.
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking {
            // Settings are loaded before any repository or model is taken from the graph.
            koin.get<SettingsRepository>().loadAll()
            koin.get<ShortcutIndexRepository>().addEntity(AppEntity("app_a", "com.example.a"))
            val model = koin.get<InfoViewModel>()
            val appState = koin.get<AppState>()
            // The observer runs until it is cancelled, so it lives on a child job of runBlocking;
            // leaving it running would keep runBlocking from ever returning.
            val job = launch(Dispatchers.Default) { model.observeFocusedShortcut() }
            appState.selectShortcut("app_a")
            // Polls every 20 ms until the game is set and its retro data has finished loading;
            // after 30 seconds withTimeout throws and fails the test.
            withTimeout(30_000) { while (model.state.focusedShortcut == null || model.state.isLoadingRetro) delay(20) }
            assertEquals("app_a", model.state.focusedShortcut?.entity?.id)
            // One selection, moving from no game to app_a, leaves the serial at 1.
            assertEquals(1, model.state.transitionSerial)
            appState.selectShortcut(null)
            // The wait is on the id, and the checks below then confirm that the game and the
            // loading flag were cleared along with it.
            withTimeout(30_000) { while (model.state.focusedShortcutId != null) delay(20) }
            assertEquals(null, model.state.focusedShortcut)
            assertFalse(model.state.isLoadingRetro)
            job.cancel()
        }
    }
}
