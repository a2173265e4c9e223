/*
 * Builds the app drawer screen's state by joining four settings streams into one AppDrawerSettings
 * value. It then works out which drawer sections to offer, from those settings and live database
 * counts, and turns the chosen section and search text into a sorted list of shortcut view states.
 * The query, the selection and the offered sections live in Compose state, and snapshotFlow turns
 * them into coroutine flows. One init coroutine keeps selectedSection inside availableSections,
 * and another moves between sections on shoulder-button releases. listDataFlow goes from type
 * flags to matching ids, then to shortcut data with images, and finally filters, sorts and builds
 * view states on Dispatchers.Default.
 */
package com.k2.consolelauncher.core.presentation

import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.AppDrawerType
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.loadShortcuts
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * The screen model for the drawer, whose Compose state fields are read by the UI and written both
 * by the UI and by this class's own coroutines.
 */
class AppDrawerScreenModel(
    val indexRepository: ShortcutIndexRepository,
    settingsRepository: SettingsRepository,
    val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    val appState: AppState,
    val imageService: ShortcutImageService,
): ScreenModel {
    val searchQuery = mutableStateOf("")
    val searchActive = mutableStateOf(false)
    /**
     * Always meant to hold a member of availableSections once the section-watching coroutine in
     * init has emitted, because that coroutine resets it when the section disappears.
     */
    val selectedSection = mutableStateOf(DrawerSection.All)
    /**
     * Starts as just All so cycleSection has something to work with before the database counts
     * arrive.
     */
    val availableSections = mutableStateOf(listOf(DrawerSection.All))
    val focusedShortcut = mutableStateOf<ShortcutViewState?>(null)

    /**
     * Emits again whenever any one of the four settings streams changes, and only after each of
     * them has emitted at least once.
     */
    val settingsFlow = combine(
        settingsRepository.homeState,
        settingsRepository.libraryState,
        settingsRepository.appearanceState,
        settingsRepository.screenState,
    ) { homeState, libraryState, appearanceState, screenState ->
        AppDrawerSettings(
            drawerSortType = homeState.drawerSortType,
            folderSortType = homeState.folderSortType,
            disabledDrawerTypes = homeState.disabledDrawerTypes,
            showHiddenInDrawer = libraryState.showHiddenInDrawer,
            showShortcutAppBadge = appearanceState.showShortcutAppBadge,
            drawerAppType = screenState.drawer.viewType,
        )
    }

    /**
     * snapshotFlow re-reads the state inside a snapshot and emits only when the value differs from
     * the last one, so setting the same section twice starts no new query.
     */
    val selectedSectionFlow = snapshotFlow { selectedSection.value }
    val searchQueryFlow = snapshotFlow { searchQuery.value }

    init {
        screenModelScope.launch {
            // Sections are offered only when their drawer type is enabled and the database holds
            // at least one matching row.
            combine(
                settingsFlow,
                combine(
                    indexRepository.dao.observeAppCount(),
                    indexRepository.dao.observeFolderCount(),
                    indexRepository.dao.observePlatformCount(),
                    indexRepository.dao.observeRetroGameCount(),
                    indexRepository.dao.observePinnedShortcutCount(),
                ) { appCount, folderCount, platformCount, retroGameCount, pinnedShortcutCount ->
                    SectionCounts(
                        apps = appCount,
                        folders = folderCount,
                        platforms = platformCount,
                        retro = retroGameCount,
                        pinned = pinnedShortcutCount,
                    )
                },
            ) { settings, counts ->
                DrawerSection.entries.filter { section ->
                    when (section) {
                        // All is offered when it is not itself disabled and at least one of its
                        // member types is both enabled and non-empty. Retro games are not members
                        // of All, so a library with only retro games hides All.
                        DrawerSection.All ->
                            AppDrawerType.All !in settings.disabledDrawerTypes &&
                                listOf(
                                    !(AppDrawerType.AndroidApps in settings.disabledDrawerTypes &&
                                        AppDrawerType.AndroidGames in settings.disabledDrawerTypes) &&
                                        counts.apps > 0,
                                    AppDrawerType.Folders !in settings.disabledDrawerTypes && counts.folders > 0,
                                    AppDrawerType.Platforms !in settings.disabledDrawerTypes && counts.platforms > 0,
                                    AppDrawerType.PinnedShortcuts !in settings.disabledDrawerTypes && counts.pinned > 0,
                                ).any { it }
                        // Apps and Games share the same app count, because no separate game count
                        // is observed. Games can therefore appear even when no installed app is a
                        // game.
                        DrawerSection.Apps -> AppDrawerType.AndroidApps !in settings.disabledDrawerTypes && counts.apps > 0
                        DrawerSection.Games -> AppDrawerType.AndroidGames !in settings.disabledDrawerTypes && counts.apps > 0
                        DrawerSection.Folders -> AppDrawerType.Folders !in settings.disabledDrawerTypes && counts.folders > 0
                        DrawerSection.Platforms -> AppDrawerType.Platforms !in settings.disabledDrawerTypes && counts.platforms > 0
                        DrawerSection.RetroGames -> AppDrawerType.RetroGames !in settings.disabledDrawerTypes && counts.retro > 0
                        DrawerSection.PinnedShortcuts -> AppDrawerType.PinnedShortcuts !in settings.disabledDrawerTypes && counts.pinned > 0
                    }
                }
            }.distinctUntilChanged().collect { sections ->
                availableSections.value = sections
                // If a settings change or an emptied table removes the current section, the
                // selection falls back to the first section still offered.
                if (selectedSection.value !in sections) {
                    // When nothing is offered, All is selected even though it is not in the list,
                    // and cycleSection then does nothing.
                    selectedSection.value = sections.firstOrNull() ?: DrawerSection.All
                }
            }
        }

        screenModelScope.launch {
            // Only key releases switch sections, so a held button moves the selection just once.
            appState.keyEvents.collect { event ->
                if (event.action != KeyEvent.ACTION_UP) return@collect
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BUTTON_L1 -> cycleSection(-1)
                    KeyEvent.KEYCODE_BUTTON_R1 -> cycleSection(1)
                }
            }
        }
    }

    /**
     * Splits the work into three stages so that each one restarts only when its own inputs change:
     * type flags, then ids from the database, then loaded data.
     */
    val listDataFlow = combine(
        settingsFlow,
        selectedSectionFlow,
        searchQueryFlow,
    ) { settings, section, searchQuery ->
        val disabledTypes = settings.disabledDrawerTypes
        // A type listed in disabledDrawerTypes is excluded here and again in the per-item filter
        // below, because the id query cannot tell games from apps.
        val disableApps = AppDrawerType.AndroidApps in disabledTypes
        val disableGames = AppDrawerType.AndroidGames in disabledTypes
        val disableFolders = AppDrawerType.Folders in disabledTypes
        val disablePlatforms = AppDrawerType.Platforms in disabledTypes
        val disableRetro = AppDrawerType.RetroGames in disabledTypes
        val disablePinned = AppDrawerType.PinnedShortcuts in disabledTypes
        // ids is left empty here and filled in by the next stage.
        DrawerResolvedInputs(
            ids = emptyList(),
            settings = settings,
            section = section,
            query = searchQuery,
            flags = when (section) {
                // Apps stay in All unless both apps and games are disabled, which matches the rule
                // used to decide whether All is offered.
                DrawerSection.All -> DrawerTypeFlags(
                    includeApps = !(disableApps && disableGames),
                    includeFolders = !disableFolders,
                    includePlatforms = !disablePlatforms,
                    includePinnedShortcuts = !disablePinned,
                )
                DrawerSection.Apps -> DrawerTypeFlags(includeApps = !disableApps)
                // Games use the apps flag because the database query has no games switch. The
                // isGame split happens in the filter below.
                DrawerSection.Games -> DrawerTypeFlags(includeApps = !disableGames)
                DrawerSection.Folders -> DrawerTypeFlags(includeFolders = !disableFolders)
                DrawerSection.Platforms -> DrawerTypeFlags(includePlatforms = !disablePlatforms)
                DrawerSection.RetroGames -> DrawerTypeFlags(includeRetroGames = !disableRetro)
                DrawerSection.PinnedShortcuts -> DrawerTypeFlags(includePinnedShortcuts = !disablePinned)
            },
        )
    }
        .flatMapLatest { resolved ->
            val flags = resolved.flags
            // With every flag off, the database is not queried, and an empty id list flows on to
            // give an empty drawer.
            if (!flags.includeApps && !flags.includeFolders && !flags.includePlatforms && !flags.includeRetroGames && !flags.includePinnedShortcuts) {
                flowOf(DrawerResolvedInputs(emptyList(), resolved.settings, resolved.section, resolved.query, flags))
            } else {
                // distinctUntilChanged stops the image and data loading from restarting when the
                // id query emits the same list again.
                indexRepository.dao.observeDrawerShortcutIds(
                    showHidden = resolved.settings.showHiddenInDrawer,
                    includeApps = flags.includeApps,
                    includeShortcutApps = flags.includePinnedShortcuts,
                    includeFolders = flags.includeFolders,
                    includePlatforms = flags.includePlatforms,
                    includeRetroGames = flags.includeRetroGames,
                ).distinctUntilChanged()
                    .map { DrawerResolvedInputs(it, resolved.settings, resolved.section, resolved.query, flags) }
            }
        }
        .flatMapLatest { resolved ->
            if (resolved.ids.isEmpty()) {
                // No ids means no data query, so the list is empty at once.
                flowOf(resolved to emptyList())
            } else {
                // Re-emits whenever the shortcut images change; results keep the order of the ids.
                combine(
                    indexRepository.observeShortcutData(resolved.ids.toSet()),
                    imageService.imageVersion,
                ) { shortcutData, _ ->
                    resolved to shortcutData.associateBy { it.entity.id }.let { byId ->
                        resolved.ids.mapNotNull { byId[it] }
                    }
                }
            }
        }
        .mapLatest { (resolved, shortcutData) ->
            val settings = resolved.settings
            // The section is checked again per item because the id query mixes apps and games and
            // may include entity kinds outside the section.
            val section = resolved.section
            val disabledTypes = settings.disabledDrawerTypes
            // The query is trimmed and lowercased, so "  Chrome " matches a display name "chrome
            // browser". A blank query lets every item through.
            val normalizedQuery = resolved.query.trim().lowercase()
            // Each item must pass four checks: it is visible (or hidden items are shown), it fits
            // the section, its name contains the query, and its type is not disabled.
            val filtered = shortcutData.filter { sd ->
                val app = sd.entity
                (sd.metadata.visibility.showInDrawer || settings.showHiddenInDrawer) && when (section) {
                    // All hides add entries and retro entities, so retro games are listed only in
                    // their own section.
                    DrawerSection.All -> app !is AddEntity && app !is RetroEntity
                    // An unknown isGame value (null) counts as an app, not a game.
                    DrawerSection.Apps -> app is AppEntity && sd.runtimeInfo.isGame != true
                    DrawerSection.Games -> app is AppEntity && sd.runtimeInfo.isGame == true
                    DrawerSection.Folders -> app is FolderEntity
                    DrawerSection.Platforms -> app is PlatformEntity
                    DrawerSection.RetroGames -> app is RetroEntity
                    DrawerSection.PinnedShortcuts -> app is ShortcutAppEntity
                } && run {
                    // This is a plain substring match on the lowercased display name, with no
                    // fuzzy or prefix ranking.
                    val displayName = sd.runtimeInfo.displayName.lowercase()
                    normalizedQuery.isBlank() || displayName.contains(normalizedQuery)
                } && when (app) {
                    is AppEntity, is MarketEntity ->
                        (if (sd.runtimeInfo.isGame == true) AppDrawerType.AndroidGames else AppDrawerType.AndroidApps) !in disabledTypes
                    is FolderEntity -> AppDrawerType.Folders !in disabledTypes
                    is PlatformEntity -> AppDrawerType.Platforms !in disabledTypes
                    is RetroEntity -> AppDrawerType.RetroGames !in disabledTypes
                    is ShortcutAppEntity -> AppDrawerType.PinnedShortcuts !in disabledTypes
                    is AddEntity -> false
                }
            }
            // Sorting happens after filtering, so the sort order depends on the drawer sort
            // setting and not on the order the ids came in.
            val sorted = filtered.loadShortcuts(
                sortType = settings.drawerSortType,
                location = ShortcutLocation.AppDrawer,
            )
            // The view states and shortcutDataList come from the same sorted list, so matching
            // indices refer to the same shortcut.
            AppDrawerListData(
                viewStates = sorted.map {
                    // The icon size multiplier is fixed at 1 in the drawer, and the folder sort
                    // setting is passed on for folder entries.
                    buildViewStateSnapshot(
                        shortcutData = it,
                        viewType = settings.drawerAppType,
                        includeAppBadge = settings.showShortcutAppBadge,
                        iconSizeMultiplier = 1,
                        folderSortType = settings.folderSortType,
                    )
                },
                shortcutDataList = sorted,
            )
        }
        .flowOn(Dispatchers.Default)

    /**
     * Nothing is released here. The coroutines started in init run in screenModelScope.
     */
    override fun onDispose() {}

    /**
     * Walks the sections in order, stepping by step and wrapping at the end, and stops at the
     * first one that is offered. With 7 entries, ordinal 0 and step -1, the first candidate is (0
     * - 1 + 7) % 7 = 6, the last entry. Adding the size keeps the index non-negative for the steps
     * of -1 and 1 used by the key handler.
     */
    fun cycleSection(step: Int) {
        if (availableSections.value.isEmpty()) return
        val sections = DrawerSection.entries
        val currentIndex = selectedSection.value.ordinal
        // The loop covers every entry, and its last pass lands back on the current section, so the
        // selection only changes when another section is offered.
        for (i in 1..sections.size) {
            val nextIndex = (currentIndex + (step * i) + sections.size) % sections.size
            val candidate = sections[nextIndex]
            if (candidate in availableSections.value) {
                selectedSection.value = candidate
                return
            }
        }
    }

    /**
     * Holds one view state per shortcut next to its source data, in the same sorted order.
     */
    data class AppDrawerListData(
        val viewStates: List<ShortcutViewState>,
        val shortcutDataList: List<ShortcutData>,
    )

    /**
     * The row counts that decide which sections are offered. Apps covers both apps and games.
     */
    data class SectionCounts(
        val apps: Int,
        val folders: Int,
        val platforms: Int,
        val retro: Int,
        val pinned: Int,
    )
}
