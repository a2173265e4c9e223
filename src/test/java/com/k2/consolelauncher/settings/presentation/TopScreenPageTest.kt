package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.core.data.AppearanceSettingsAdapter
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.TopIdleDim
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenActions
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenViewModel
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J41, the Top Screen page: the page's actions write the logo size and idle dim into the stored
 * top-screen settings.
 */
@RunWith(RobolectricTestRunner::class)
class TopScreenPageTest {

    @Test
    fun pageActionsReachStoredTopScreenSettings() = runBlocking {
        FileKit.manualFileKitCoreInitialization(RuntimeEnvironment.getApplication())
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        val actions = TopScreenActions.of(TopScreenViewModel(AppearanceSettingsAdapter(settings)))

        actions.onLogoSizeChange(70)
        actions.onIdleDimChange(TopIdleDim.After30s)

        assertEquals(70, settings.appearanceFlow.value.topScreen.logoSizePercent)
        assertEquals(TopIdleDim.After30s, settings.appearanceFlow.value.topScreen.idleDim)
    }
}
