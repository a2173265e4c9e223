package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.core.data.AppearanceSettingsAdapter
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J40, the Folders page: its actions store the folder style, tile shape and the hide-bottom-bar
 * switch.
 */
@RunWith(RobolectricTestRunner::class)
class FoldersPageTest {

    @Test
    fun pageActionsReachStoredFolderSettings() = runBlocking {
        FileKit.manualFileKitCoreInitialization(RuntimeEnvironment.getApplication())
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        val model = ScreenLooksViewModel(
            settings, settings, settings, AppearanceSettingsAdapter(settings),
            MutableStateFlow(false), portraitSupported = false,
        )
        val actions = ScreenLooksActions.of(model)

        actions.onFolderViewTypeChange(FolderViewType.Row)
        actions.onFolderHideBottomBarChange(true)
        actions.onTileShapeChange(ArtScreen.Folder, ShortcutViewType.Poster)

        assertEquals(FolderViewType.Row, settings.homeFlow.value.folderViewType)
        assertTrue(settings.homeFlow.value.folderHideBottomBar)
        assertEquals(ShortcutViewType.Poster, settings.artworkFlow.value.artworkFor(ArtScreen.Folder).tileShape)
    }
}
