/*
 * Builds the settings repository over the JSON file store outside Koin, loads it, and gives it to
 * the mix-image view model along with the no-op image gateway, so only the settings write is
 * exercised. One change sets two fields. The test then idles the main looper and compares the
 * stored mix against both the value captured before the change and the view model's state.
 */
package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NoOpMixImageGateway
import com.k2.consolelauncher.core.model.MixCanvasSize
import com.k2.consolelauncher.settings.presentation.media.MixImagesViewModel
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J43, the Scraping page's mix-image pane: a change made through its view model is written to the
 * stored artwork settings (other mix fields kept) and shows in the pane's state.
 */
@RunWith(RobolectricTestRunner::class)
class MixImagesViewModelTest {

    @Test
    fun mixChangeIsStoredAndShown() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        // Captured before the change so that an untouched field can be compared afterwards.
        val before = settings.artworkFlow.value.mix

        val viewModel = MixImagesViewModel(settings, NoOpMixImageGateway)
        // The lambda receives the current mix and returns a copy, so any field it does not set
        // keeps its value.
        viewModel.change { it.copy(enabled = false, size = MixCanvasSize.Large) }
        // Idling the main looper lets any work posted to it run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val stored = settings.artworkFlow.value.mix
        assertFalse(stored.enabled)
        assertEquals(MixCanvasSize.Large, stored.size)
        // includeLogo is not set by the change, so it has to equal its earlier value.
        assertEquals(before.includeLogo, stored.includeLogo)
        // The pane's state has to show the same mix that was stored.
        assertEquals(stored, viewModel.state.value.mix)
    }
}
