/*
 * Stores a home theme in a SettingsRepository backed by the real JSON store. It then builds
 * ScreenLooksViewModel from that repository, an appearance adapter over it, and a display flow set
 * to true. availabilities is collected on the main dispatcher, and the Robolectric main looper is
 * idled so the shared flows emit before the state is read.
 */
package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.data.AppearanceSettingsAdapter
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J38, the Home Screen page: the landscape home style stored in the settings shows in the page's
 * state, and a second display offers the second-display rows.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenLooksViewModelTest {

    @Test
    fun storedHomeStyleAndDisplaysShowInState() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        // The repository sits on a real JsonSettingsStore whose FileManager works on the IO
        // dispatcher.
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        // Backdrop is stored before the model is built, so state must show the stored value rather
        // than a default.
        settings.updateHome { it.copy(currentHomeTheme = HomeThemes.Backdrop) }

        // The same repository fills three settings parameters. With the flow given as true, the
        // test expects multiDisplay to be set and the second-display rows to be offered.
        val viewModel = ScreenLooksViewModel(
            settings, settings, settings, AppearanceSettingsAdapter(settings),
            MutableStateFlow(true), portraitSupported = true,
        )
        // The state is shared while subscribed, so keep a collector running.
        val scope = CoroutineScope(Dispatchers.Main)
        viewModel.availabilities.launchIn(scope)
        // Runs the queued main-thread work so the launched collector starts and the shared flows
        // emit.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeThemes.Backdrop, viewModel.state.value.landscapeHome)
        assertTrue(viewModel.state.value.multiDisplay)
        // A non-empty list confirms that the running collector made availabilities produce a
        // value.
        assertTrue(viewModel.availabilities.value.isNotEmpty())
    }
}
