/*
 * Backs the customize screen. It merges appearance settings, one wallpaper row per slot, theme
 * badges and a one-time snapshot of shortcut entities into a single CustomizeUiState, and turns
 * user actions into writes on AppearanceSettingsRepository or calls on CustomizeGateway. Every
 * custom-theme handler goes through updateCustomTheme, so each edit replaces one field or the
 * whole colour set inside a settings update. The library image search reads the entity snapshot
 * loaded in init, filters it by the library settings, and publishes progress through Compose state
 * written on mainDispatcher. The IO and main dispatchers are constructor parameters, so both can
 * be swapped.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.WallpaperColorGateway
import com.k2.consolelauncher.core.model.CustomThemeColors
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.MediaSearchShortcutType
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.ThemeMode
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.settings.domain.CustomizeGateway
import com.k2.consolelauncher.settings.domain.imageTypes
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import com.k2.consolelauncher.ui.theme.deriveSecondaryColor
import com.k2.consolelauncher.ui.theme.deriveTertiaryColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.toList

/**
 * cacheRebirth is a suspend callback that is run only after an icon pack change; bulkProgress is
 * read once in init to find an unfinished bulk search.
 */
class CustomizeViewModel(
    private val gateway: CustomizeGateway,
    private val wallpaperColors: WallpaperColorGateway,
    private val strings: StringResolver,
    private val appearanceSettings: AppearanceSettingsRepository,
    private val cacheRebirth: suspend () -> Unit,
    private val bulkProgress: com.k2.consolelauncher.settings.domain.BulkScrapeProgress,
    private val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * Number of items a previous bulk search already finished; it is created only when that count
     * is above zero.
     */
    data class ResumableSearch(val done: Int)
    data class ImageSearchProgress(val message: String, val progress: Float)
    /**
     * Failures are counted per ScrapeFailureKind rather than listed one by one.
     */
    data class ImageSearchResult(val updated: Int, val failures: Map<ScrapeFailureKind, Int>)

    /**
     * Handle of the running image search; onSearchImages uses it to refuse a second start, and its
     * finally block compares it by identity before clearing state.
     */
    private var searchJob: kotlinx.coroutines.Job? = null
    val searchProgress = mutableStateOf<ImageSearchProgress?>(null)
    val searchResult = mutableStateOf<ImageSearchResult?>(null)
    val resumableSearch = mutableStateOf<ResumableSearch?>(null)
    init {
        // Uses the sorted image-type names as a fingerprint, so a saved bulk search only counts if
        // it was run with the same set of types. A null match list or an empty one both give done
        // = 0 and leave resumableSearch null; three matches give ResumableSearch(3).
        viewModelScope.launch(ioDispatcher) {
            val resume = buildImageTypeNames()
            val done = bulkProgress.collectMatches(resume)?.size ?: 0
            withContext(mainDispatcher) {
                resumableSearch.value = if (done > 0) ResumableSearch(done) else null
            }
        }
    }


    /**
     * Each value is the ShortcutViewType ordinal, so the value stays correct even if the list is
     * reordered.
     */
    val viewTypeItems = listOf(
        DropdownItem(strings.get(R.string.customize_view_tile), ShortcutViewType.Tile.ordinal),
        DropdownItem(strings.get(R.string.customize_view_poster), ShortcutViewType.Poster.ordinal),
        DropdownItem(strings.get(R.string.customize_view_drawer), ShortcutViewType.AppDrawer.ordinal),
        DropdownItem(strings.get(R.string.customize_view_banner), ShortcutViewType.Banner.ordinal),
    )
    /**
     * Values are list positions, and onThemeChange maps a position through ThemeMode.entries, so
     * these six labels must follow ThemeMode's declaration order.
     */
    val themeItems = listOf(strings.get(R.string.settings_theme_follow), strings.get(R.string.settings_theme_light), strings.get(R.string.settings_theme_dark), strings.get(R.string.settings_theme_amoled), strings.get(R.string.settings_theme_console), strings.get(R.string.settings_theme_retro)).mapIndexed { index, text -> DropdownItem(text, index) }
    /**
     * Eleven labels whose values are their positions, 0 to 10.
     */
    val libraryItems = listOf(
        strings.get(R.string.customize_library_found_shortcuts),
        strings.get(R.string.library_poster),
        strings.get(R.string.library_logo),
        strings.get(R.string.customize_library_hero),
        strings.get(R.string.library_description),
        strings.get(R.string.library_release_date),
        strings.get(R.string.library_version),
        strings.get(R.string.library_rating),
        strings.get(R.string.customize_library_category),
        strings.get(R.string.customize_library_genre),
        strings.get(R.string.library_metadata_provenance),
    ).mapIndexed { index, text -> DropdownItem(text, index) }
    /**
     * Holds an empty list until the init load below finishes, so a search started before then has
     * no targets.
     */
    private val searchTargetsFlow = MutableStateFlow<List<ShortcutEntity>>(emptyList())
    init {
        viewModelScope.launch(ioDispatcher) {
            // Collects every page before publishing, so the screen sees either no targets or all
            // of them, never a partial list.
            val targets = gateway.entityPages().toList().flatten()
            withContext(mainDispatcher) { searchTargetsFlow.value = targets }
        }
    }
    /**
     * observeShortcuts is read twice: once reduced to non-null for canRestore, once raw as the
     * restore source. combine emits only after all four sources have emitted at least once.
     */
    val themeBadges: Flow<ThemeBadges> = combine(
        gateway.observeArtwork(ThemedKey(ThemedField.ColorTheme)),
        gateway.observeShortcuts().map { it != null },
        gateway.observeShortcuts(),
        gateway.artworkState,
    ) { colorTheme, canRestore, restoreSource, appliedTheme ->
        ThemeBadges(
            colorTheme = colorTheme,
            canRestore = canRestore,
            restoreSource = restoreSource,
            appliedTheme = appliedTheme,
        )
    }

    /**
     * Recomputed whenever any of the four sources emits. hasThemeBackground is a plain call, so a
     * change in it is only picked up on the next emission from one of those sources.
     */
    val uiState: StateFlow<CustomizeUiState> = combine(
        appearanceSettings.observeSettings(),
        searchTargetsFlow,
        wallpaperRows(),
        themeBadges,
    ) { settings, targets, rows, badges ->
        val hasImage = rows.getValue(WallpaperSlot.AllScreens).hasFile
        val hasThemeBackground = gateway.hasThemeBackground()
        // A user image always wins. Without one, None needs both showDefaultBackground off and no
        // theme background. So with no image, showDefaultBackground false and a theme background
        // present, the choice is Default.
        val backgroundChoice = when {
            hasImage -> BackgroundChoice.Image
            !settings.showDefaultBackground && !hasThemeBackground -> BackgroundChoice.None
            else -> BackgroundChoice.Default
        }
        // Arguments are positional, so their order must match CustomizeUiState's constructor.
        CustomizeUiState(
            settings.theme.ordinal,
            themeItems,
            settings.theme == ThemeMode.Custom,
            badges.colorTheme,
            badges.canRestore,
            badges.restoreSource,
            badges.appliedTheme,
            settings.iconPack,
            settings.appliedIconPackName,
            gateway.iconPacks(),
            backgroundChoice,
            gateway.hasThemeBackground(),
            rows.getValue(WallpaperSlot.AllScreens),
            rows.getValue(WallpaperSlot.Startup),
            rows.getValue(WallpaperSlot.SecondaryStartup),
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CustomizeUiState())

    /**
     * Derived from uiState, so it has the same lifetime and the same 5-second grace period.
     */
    val availability: StateFlow<Set<SettingAvailability>> = uiState
        .map { state ->
            buildSet {
                if (state.isCustomTheme) add(SettingAvailability.CustomTheme)
                if (state.canRestore) add(SettingAvailability.ThemeRestore)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    /**
     * observeSettings exposes a current value, so the initial colours are the stored ones rather
     * than a placeholder.
     */
    val customThemeColors = appearanceSettings.observeSettings()
        .map { it.customTheme }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            appearanceSettings.observeSettings().value.customTheme,
        )

    /** True while the wallpaper's colour is being read for the custom theme. */
    private val _wallpaperColorsLoading = MutableStateFlow(false)
    val wallpaperColorsLoading: StateFlow<Boolean> = _wallpaperColorsLoading.asStateFlow()

    /**
     * The block gets the current custom colours and returns their replacement; the rest of the
     * settings is copied unchanged.
     */
    private fun updateCustomTheme(block: (CustomThemeColors) -> CustomThemeColors) {
        appearanceSettings.updateSettings { it.copy(customTheme = block(it.customTheme)) }
    }

    fun onCustomThemeStrengthChanged(strength: Float) {
        updateCustomTheme { it.copy(strength = strength) }
    }

    /** Writes the secondary and tertiary seeds derived from the primary colour. */
    fun onCustomThemeSeedsDerived() {
        // Overwrites any secondary and tertiary colours the user picked by hand.
        updateCustomTheme {
            val primary = Color(it.primary)
            it.copy(secondary = deriveSecondaryColor(primary).toArgb(), tertiary = deriveTertiaryColor(primary).toArgb())
        }
    }

    /** Takes the primary colour from the wallpaper; a wallpaper with no readable colour changes nothing. */
    fun onCustomThemeFromWallpaper() {
        // The finally block clears the loading flag even when argb throws or the scope is
        // cancelled, so the spinner cannot stay on.
        viewModelScope.launch {
            _wallpaperColorsLoading.value = true
            try {
                val color = wallpaperColors.argb()
                if (color != null) updateCustomTheme { it.copy(primary = color) }
            } finally {
                _wallpaperColorsLoading.value = false
            }
        }
    }

    /**
     * Replaces the whole CustomThemeColors, including strength, with the preset's values.
     */
    internal fun onCustomThemePresetSelected(preset: CustomThemePreset) {
        updateCustomTheme { preset.colors }
    }

    internal fun onCustomThemeColorSelected(token: CustomThemeToken, color: Int) {
        updateCustomTheme {
            when (token) {
                CustomThemeToken.Primary -> it.copy(primary = color)
                CustomThemeToken.Surface -> it.copy(surface = color)
                CustomThemeToken.Background -> it.copy(background = color)
                CustomThemeToken.Secondary -> it.copy(secondary = color)
                CustomThemeToken.Tertiary -> it.copy(tertiary = color)
            }
        }
    }

    /**
     * Restores the CustomThemeColors constructor defaults for every field, strength included.
     */
    fun onCustomThemeColorsReset() {
        updateCustomTheme { CustomThemeColors() }
    }

    /**
     * True while the library-wide artwork search loop is running.
     */
    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    /**
     * Clears the stored wallpaper for [slot].
     */
    fun onClearThemeWallpaper(slot: WallpaperSlot) {
        viewModelScope.launch { gateway.resetWallpaper(slot) }
    }

    /** Stores the colour theme picked by its index in [themeItems] (the order of ThemeMode). */
    fun onThemeChange(index: Int) {
        // An index outside ThemeMode.entries throws IndexOutOfBoundsException.
        appearanceSettings.updateSettings { it.copy(theme = ThemeMode.entries[index]) }
    }

    /**
     * Default shows the default background, None shows none; either drops the user's image, which
     * would otherwise stay the background.
     */
    fun onBackgroundChoose(choice: BackgroundChoice) {
        // Picking Image writes showDefaultBackground = false and keeps the stored file. If no
        // image is stored yet and there is no theme background, uiState then reports None until an
        // image arrives.
        appearanceSettings.updateSettings { it.copy(showDefaultBackground = choice == BackgroundChoice.Default) }
        if (choice != BackgroundChoice.Image) setWallpaper(WallpaperSlot.AllScreens, null)
    }

    /** Removes the user's own image for [slot]. */
    fun onRemoveWallpaper(slot: WallpaperSlot) {
        setWallpaper(slot, null)
    }

    /** Hides the user's image for [slot], so the theme's wallpaper shows again. */
    fun onUseThemeWallpaper(slot: WallpaperSlot) {
        // Called directly, not in a coroutine, unlike the other wallpaper actions.
        gateway.removeWallpaper(slot)
    }

    /**
     * Switches the active icon pack and triggers a shortcut cache rebirth so icons are re-resolved.
     */
    fun onIconPackChange(packageName: String) {
        // The setting is written at once; the cache rebuild runs afterwards in viewModelScope and
        // is dropped if the scope is cleared.
        appearanceSettings.updateSettings { it.copy(iconPack = packageName) }
        viewModelScope.launch {
            cacheRebirth()
        }
    }

    /**
     * Restores the user's saved visual settings.
     */
    fun onRestoreMySettings() {
        viewModelScope.launch { gateway.restoreMySettings() }
    }

    /** Starts the library-wide artwork search unless one is already running. */
    fun onSearchImages(force: Boolean) {
        // A finished or cancelled job is not active, so a new search may start after one.
        if (searchJob?.isActive == true) return
        searchJob = viewModelScope.launch(ioDispatcher) {
            _isSearching.value = true
            try {
                val targets = searchTargets(searchTargetsFlow.value, gateway.getLibrarySettings())
                // All per-shortcut gateway work happens here, before any progress is shown.
                val titles = batchTitles(targets)
                // Steps the progress from 1/n to 1; four titles give 0.25, 0.5, 0.75 and 1.0. A
                // null title shows an empty message, and an empty list never divides.
                titles.forEachIndexed { index, title ->
                    updateProgress(title.orEmpty(), (index + 1).toFloat() / titles.size)
                }
            } finally {
                // This runs even when the job is cancelled or fails, so the progress bar and the
                // searching flag never stay set after the loop ends, unless a newer, still running
                // search owns them. searchJob may not hold this job yet (it is assigned after launch
                // returns), so an older, finished job there does not block the cleanup.
                val job = coroutineContext[kotlinx.coroutines.Job]
                withContext(NonCancellable + mainDispatcher) {
                    if (searchJob === job || searchJob?.isActive != true) {
                        clearProgress()
                        _isSearching.value = false
                    }
                }
            }
        }
    }

    /** Stops a running image search; its progress is cleared even when none was running. */
    fun cancelImageSearch() {
        // Cancelling runs the job's finally block; because searchJob is null by then, that block's
        // check passes and it clears the searching flag.
        searchJob?.cancel()
        searchJob = null
        searchProgress.value = null
    }

    /** Clears the last image search's result. */
    fun dismissImageSearchResult() {
        ClearSearchImagesAction(this).run()
    }

    /**
     * Sets (or replaces) the user's image for a [slot] from a picked content [uri].
     */
    fun setWallpaper(slot: WallpaperSlot, uri: Uri?) {
        // A null uri removes the user's image; onRemoveWallpaper and onBackgroundChoose rely on
        // this.
        viewModelScope.launch { gateway.setWallpaper(slot, uri) }
    }

    private fun wallpaperRows(): Flow<Map<WallpaperSlot, WallpaperRow>> {
        // Each slot's flow is tagged with its slot, so the combined map is keyed by slot
        // regardless of emission order, and combine waits until all three have emitted.
        val flows = listOf(WallpaperSlot.AllScreens, WallpaperSlot.Startup, WallpaperSlot.SecondaryStartup)
            .map { slot -> gateway.wallpaper(slot).map { slot to WallpaperRow(slot, it.exists, it.isVideo, it.provenance, it.canUseTheme) } }
        return combine(flows) { pairs -> pairs.toMap() }
    }

    /** Stable, locale-independent content-type names used as the bulk resume fingerprint. */
    private fun buildImageTypeNames(): String =
        gateway.getLibrarySettings().imageTypes().map { it.name }.sorted().joinToString(",")

    /**
     * Metadata for the whole batch is fetched with one saveSelection call over de-duplicated ids.
     * A shortcut with no entry falls back to SimpleMetadata(). The returned titles line up index
     * by index with the shortcuts.
     */
    private suspend fun batchTitles(shortcuts: List<ShortcutEntity>): List<String?> {
        val keys = shortcuts.mapTo(HashSet()) { ShortcutId.of(it.id) }
        val logos = gateway.saveSelection(keys)
        return shortcuts.map { shortcut ->
            gateway.saveShortcut(
                entity = shortcut,
                metadata = logos[ShortcutId.of(shortcut.id)] ?: SimpleMetadata(),
            ).displayTitle
        }
    }

    /**
     * NonCancellable lets the clear finish even when called from a coroutine that is already
     * cancelled.
     */
    private suspend fun clearProgress() {
        withContext(NonCancellable + mainDispatcher) { searchProgress.value = null }
    }

    /**
     * Not NonCancellable, so cancelling during the progress loop throws here and leaves cleanup to
     * the caller's finally.
     */
    private suspend fun updateProgress(message: String, progress: Float) {
        withContext(mainDispatcher) { searchProgress.value = ImageSearchProgress(message, progress) }
    }

    private suspend fun searchTargets(
        entities: List<ShortcutEntity>,
        settings: LibrarySettings,
    ): List<ShortcutEntity> {
        val types = settings.mediaSearchShortcutTypes
        // Game/app runtime info is only needed when an Android shortcut type is selected.
        val needsRuntimeInfo = MediaSearchShortcutType.AndroidGames in types ||
            MediaSearchShortcutType.AndroidApps in types
        // Stays empty unless an Android type is selected and at least one AppEntity exists.
        var metadata: Map<ShortcutId, ShortcutMetadata> = emptyMap()
        if (needsRuntimeInfo) {
            val ids = entities.filterIsInstance<AppEntity>().mapTo(HashSet()) { ShortcutId.of(it.id) }
            if (ids.isNotEmpty()) {
                metadata = gateway.saveSelection(ids)
            }
        }
        // Example: with only RetroGames selected, needsRuntimeInfo is false, so every AppEntity
        // gets isGame = null and is dropped while RetroEntity items are kept. With only
        // AndroidApps selected, an app whose saved shortcut reports isGame false is kept, and one
        // reporting true is dropped. Any other entity type is always dropped.
        return entities.filter { entity ->
            val isGame = if (needsRuntimeInfo && entity is AppEntity) {
                gateway.saveShortcut(entity, metadata[ShortcutId.of(entity.id)] ?: SimpleMetadata()).isGame
            } else {
                null
            }
            when (entity) {
                is RetroEntity -> MediaSearchShortcutType.RetroGames in settings.mediaSearchShortcutTypes
                is AppEntity -> when (isGame) {
                    true -> MediaSearchShortcutType.AndroidGames in settings.mediaSearchShortcutTypes
                    false -> MediaSearchShortcutType.AndroidApps in settings.mediaSearchShortcutTypes
                    null -> false
                }
                else -> false
            }
        }
    }


    /**
     * canRestore and restoreSource both come from observeShortcuts; restoreSource is its raw
     * value.
     */
    data class ThemeBadges(val colorTheme: Provenance, val canRestore: Boolean, val restoreSource: String?, val appliedTheme: String?)

    companion object
}
