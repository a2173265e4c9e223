/*
 * Tests CustomizeViewModel against a real SettingsRepository backed by JsonSettingsStore and
 * FileManager. Around it are a hand-written CustomizeGateway fake, a StringResolver over the
 * Robolectric context, unconfined dispatchers and a WallpaperColorGateway that returns null or a
 * fixed colour. The first test sets the Custom theme with the default background off. It launches
 * collectors on availability and uiState before reading their values. It then checks the available
 * rows, the background choice and the restore source name. Last, it checks that clearing the
 * Startup theme wallpaper reaches gateway.resetWallpaper. The second test writes colours through
 * picker and wallpaper calls, then resets them, reading results straight from the repository's
 * appearance flow.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.core.data.AppearanceSettingsAdapter
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.WallpaperColorGateway
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.CustomThemeColors
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.PackRef
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ThemeMode
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.presentation.components.StringDropdownItem
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.settings.data.FileBulkScrapeProgress
import com.k2.consolelauncher.settings.domain.CustomizeGateway
import com.k2.consolelauncher.settings.domain.WallpaperInfo
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J36, the Theme page's view model: a custom colour theme and a stashed theme make the CustomTheme
 * and ThemeRestore rows available; with the default background off, no image and no theme
 * background the background choice is None; clearing a theme wallpaper resets that slot's theme layer.
 */
@RunWith(RobolectricTestRunner::class)
class CustomizeViewModelTest {

    /** A stashed theme named "Stash", no theme background, no wallpapers; records theme-layer resets. */
    private class Gateway(private val settings: SettingsRepository) : CustomizeGateway {
        /**
         * Slots passed to resetWallpaper, in call order.
         */
        val resets = mutableListOf<WallpaperSlot>()
        override fun cancelSync() {}
        override val isSyncing = false
        override fun getArtworkSettings(): ArtworkSettings = settings.artworkFlow.value
        override fun iconPacks() = arrayListOf<StringDropdownItem>()
        override fun getLibrarySettings(): LibrarySettings = settings.libraryFlow.value
        override fun removeWallpaper(slot: WallpaperSlot) {}
        /**
         * False supplies the "no theme background" half of the None background case.
         */
        override fun hasThemeBackground() = false
        override suspend fun restoreMySettings() {}
        override val artworkState: Flow<String?> = flowOf(null)
        override suspend fun saveSelection(set: HashSet<ShortcutId>) = emptyMap<ShortcutId, ShortcutMetadata>()
        override fun observeArtwork(key: ThemedKey): Flow<Provenance> = flowOf(Provenance.Default)
        /**
         * A default WallpaperInfo per slot stands for no image.
         */
        override fun wallpaper(slot: WallpaperSlot): Flow<WallpaperInfo> = flowOf(WallpaperInfo())
        override suspend fun setWallpaper(slot: WallpaperSlot, uri: Uri?) {}
        /**
         * The only method that records anything; removeWallpaper does not.
         */
        override suspend fun resetWallpaper(slot: WallpaperSlot) { resets += slot }
        /**
         * The "Stash" emitted here is what the view model reports as restoreSourceName.
         */
        override fun observeShortcuts(): Flow<String?> = flowOf("Stash")
        override suspend fun saveShortcut(entity: ShortcutEntity, metadata: ShortcutMetadata) = ShortcutRuntimeInfo(entity.id)
        override fun observeLibrary(): StateFlow<PackRef?> = MutableStateFlow(null)
        override fun entityPages(): Flow<List<ShortcutEntity>> = emptyFlow()
        override suspend fun updateOrder(apps: ArrayList<ShortcutEntity>) {}
    }

    @Test
    fun availabilityBackgroundAndThemeWallpaperReset() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        // Custom makes the CustomTheme row available; with showDefaultBackground false, the
        // background choice can become None.
        settings.updateAppearance { it.copy(theme = ThemeMode.Custom, showDefaultBackground = false) }
        val gateway = Gateway(settings)
        val strings = object : StringResolver {
            override fun get(id: Int) = context.getString(id)
            // The arguments are spread into getString so it formats them.
            override fun format(vararg args: Any, id: Int) = context.getString(id, *args)
        }
        // In order: the fake gateway, a wallpaper colour source that yields null, the strings, an
        // appearance adapter over the same repository, an empty lambda, a progress file, and two
        // Unconfined dispatchers, which start work on the calling thread.
        val viewModel = CustomizeViewModel(
            gateway, object : WallpaperColorGateway { override suspend fun argb(): Int? = null }, strings,
            AppearanceSettingsAdapter(settings), {}, FileBulkScrapeProgress(File(context.filesDir, "bulk.txt")),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
        )
        // A scope with its own Job, so one cancel at the end stops both collectors, which never
        // finish on their own.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        scope.launch { viewModel.availability.collect {} }
        scope.launch { viewModel.uiState.collect {} }
        // Runs anything the view model posted to the main looper before the values are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly these two rows, and no others.
        assertEquals(setOf(SettingAvailability.CustomTheme, SettingAvailability.ThemeRestore), viewModel.availability.value)
        assertEquals(BackgroundChoice.None, viewModel.uiState.value.background)
        assertEquals("Stash", viewModel.uiState.value.restoreSourceName)

        // Clearing a theme wallpaper goes to resetWallpaper for that slot, which the gateway
        // records.
        viewModel.onClearThemeWallpaper(WallpaperSlot.Startup)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WallpaperSlot.Startup), gateway.resets)
        scope.cancel()
    }
    /** The custom colours page: a picked colour, the wallpaper's colour and reset write the stored custom theme. */
    @Test
    fun customThemeColoursFromPickerWallpaperAndReset() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        val strings = object : StringResolver {
            override fun get(id: Int) = context.getString(id)
            override fun format(vararg args: Any, id: Int) = context.getString(id, *args)
        }
        // This time the wallpaper colour source yields 0xFF336699.
        val viewModel = CustomizeViewModel(
            Gateway(settings), object : WallpaperColorGateway { override suspend fun argb(): Int? = 0xFF336699.toInt() }, strings,
            AppearanceSettingsAdapter(settings), {}, FileBulkScrapeProgress(File(context.filesDir, "bulk.txt")),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
        )
        // Tertiary is picked first; the wallpaper call after it must set the primary to the
        // wallpaper's colour and leave this tertiary in place, as the assertions below show.
        viewModel.onCustomThemeColorSelected(CustomThemeToken.Tertiary, 0xFF00FF00.toInt())
        viewModel.onCustomThemeFromWallpaper()
        // Lets the wallpaper colour fetch and its write finish.
        shadowOf(Looper.getMainLooper()).idle()
        val custom = settings.appearanceFlow.value.customTheme
        assertEquals(0xFF336699.toInt(), custom.primary)
        assertEquals(0xFF00FF00.toInt(), custom.tertiary)
        // The loading flag is back to false once the fetch is done.
        assertEquals(false, viewModel.wallpaperColorsLoading.value)

        // Read without idling the looper, so the reset's write is expected to land before the call
        // returns.
        viewModel.onCustomThemeColorsReset()
        assertEquals(CustomThemeColors(), settings.appearanceFlow.value.customTheme)
    }
}
