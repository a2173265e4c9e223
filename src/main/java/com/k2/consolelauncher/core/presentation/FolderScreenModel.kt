/*
 * Keeps the Compose state for one folder or platform screen. observeFolder merges the folder's own
 * shortcut, its resolved contents, four settings streams and the screen's UI flags into one flow.
 * Each emission is rebuilt into a FolderScreenState by buildFolderState, off the main thread, and
 * written to screenState. The derived uiState reads screenState back, so the filter, menu and
 * dialog flags in each rebuild come from the last published state. When an observation switches to
 * a different folder id that yields a folder or platform entity, achievements are loaded in the
 * background.
 */
package com.k2.consolelauncher.core.presentation

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.settings.data.FolderViewType
import com.k2.consolelauncher.settings.domain.HomeSettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformAchievementsLoader
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.loadShortcuts
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FolderScreenModel(
    private val context: Context,
    appState: AppState,
    private val indexRepository: ShortcutIndexRepository,
    settingsRepository: SettingsRepository,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val achievementsLoader: PlatformAchievementsLoader,
    private val editService: ShortcutEditService,
    private val homeSettingsManager: HomeSettingsManager,
    private val folderContentsResolver: FolderContentsResolver,
) : ScreenModel {
    /**
     * Backing Compose state; in this class it is assigned only by the collector in observeFolder.
     */
    private var screenState by mutableStateOf(FolderScreenState())
    var pendingFolderId: String? = null
    /**
     * Holds the running observation so that a later observeFolder call can cancel it before
     * starting a new one.
     */
    var observeJob: Job? = null
    val pendingSelection by mutableStateOf<ShortcutData?>(null)

    val state: FolderScreenState get() = screenState

    /**
     * Fire-and-forget: the edit service does the reorder in screenModelScope, and any resulting
     * change reaches the screen only through the observed flows.
     */
    fun reorderShortcuts(folderId: String, orderedShortcutIds: List<ShortcutId>) {
        screenModelScope.launch { editService.reorderShortcuts(folderId, orderedShortcutIds) }
    }

    /**
     * Cold flow that emits nothing until each of the four settings sources has emitted once, then
     * emits again whenever any of them changes.
     */
    private val settingsFlow = combine(
        settingsRepository.homeState,
        settingsRepository.libraryState,
        settingsRepository.appearanceState,
        settingsRepository.screenState,
    ) { home, library, appearance, screen ->
        FolderSettings(
            folderSortType = home.folderSortType,
            folderViewType = home.folderViewType,
            showHiddenInDrawer = library.showHiddenInDrawer,
            showShortcutAppBadge = appearance.showShortcutAppBadge,
            folderAppType = screen.folder.viewType,
        )
    }

    /**
     * Recomputed whenever screenState or pendingSelection changes; the snapshotFlow in
     * observeFolder turns it into a flow source.
     */
    private val uiState: State<FolderUiState> = derivedStateOf {
        FolderUiState(
            filterQuery = screenState.filterQuery,
            showFilterMenu = screenState.showFilterMenu,
            showAddDialog = screenState.showAddDialog,
            pendingSelection = pendingSelection,
        )
    }

    fun observeFolder(folderId: String) {
        observeJob?.cancel()
        observeJob = screenModelScope.launch {
            // The first build waits until all four sources have emitted; after that, any one of
            // them rebuilds the whole state. Equal consecutive shortcut values are dropped.
            // Building runs on Dispatchers.Default, while the collect block runs in the scope's
            // own context.
            combine(
                indexRepository.observeShortcut(folderId).distinctUntilChanged { old, new -> old == new },
                folderContentsResolver.observeContents(folderId),
                settingsFlow,
                snapshotFlow { uiState.value },
            ) { shortcut, contents, settings, ui ->
                buildFolderState(
                    folderId = folderId,
                    shortcut = shortcut,
                    contents = contents,
                    settings = settings,
                    filterQuery = ui.filterQuery,
                    showFilterMenu = ui.showFilterMenu,
                    showAddDialog = ui.showAddDialog,
                )
            }.flowOn(Dispatchers.Default).collect { state ->
                screenState = state

                val entity = state.folderEntity
                // Loads at most once per change of folder id: observing a, then b, then a again
                // loads three times, but re-observing a while a was the last loaded folder does
                // not.
                if (lastAchievementsFolderId != folderId && (entity is FolderEntity || entity is PlatformEntity)) {
                    lastAchievementsFolderId = folderId
                    // This is launched in screenModelScope rather than inside observeJob, so
                    // cancelling the observation does not cancel a load in progress.
                    screenModelScope.launch(Dispatchers.IO) {
                        try {
                            achievementsLoader.load(folderId)
                        } catch (e: Exception) {
                            // Achievement loading failures are ignored.
                        }
                    }
                }
            }
        }
    }

    /**
     * Remembers the id used for the last achievements load; it is kept across observeFolder calls.
     */
    private var lastAchievementsFolderId: String? = null

    /**
     * Nothing to release here; Voyager cancels screenModelScope, and with it observeJob, when the
     * model is disposed.
     */
    override fun onDispose() {
    }

    private suspend fun buildFolderState(
        folderId: String,
        shortcut: ShortcutData?,
        contents: List<ShortcutData>,
        settings: FolderSettings,
        filterQuery: String,
        showFilterMenu: Boolean,
        showAddDialog: Boolean,
    ): FolderScreenState {
        val entity = shortcut?.entity
        // A missing shortcut or a non-folder entity gives an empty state: blank title, no header,
        // empty lists, the filter flag false and the last flag true, whereas the normal path
        // passes false.
        if (shortcut == null || entity == null || (entity !is FolderEntity && entity !is PlatformEntity)) {
            return FolderScreenState(
                folderId,
                null,
                "",
                null,
                null,
                FolderListData(emptyList(), emptyList()),
                emptyList(),
                false,
                filterQuery,
                showFilterMenu,
                showAddDialog,
                settings.folderSortType,
                true,
            )
        }

        val shortcutInfo = shortcut.info
        // Trimming and lowercasing make the match case-insensitive; for example, "  Mario "
        // becomes "mario" and matches "Super Mario".
        val normalizedQuery = filterQuery.trim().lowercase()
        val hasHiddenItems = contents.any { it.metadata.flags().isHidden }
        // Filtering is needed for a search query or when hidden items must be left out.
        val shouldFilter =
            normalizedQuery.isNotBlank() || (!settings.showHiddenInDrawer && hasHiddenItems)
        // When no filtering is needed, the contents list is used as is. For example, with three
        // items of which one is hidden and showHiddenInDrawer off, an empty query still filters,
        // leaving two items.
        val items = if (!shouldFilter) {
            contents
        } else {
            contents.filter { item ->
                val isVisible = settings.showHiddenInDrawer || !item.metadata.flags().isHidden
                val matchesFilter = normalizedQuery.isBlank() ||
                    item.info.title.lowercase().contains(normalizedQuery)
                isVisible && matchesFilter
            }
        }

        // The sort receives Platform or Folder depending on whether the id is a platform id.
        val location = if (ShortcutId.isPlatform(folderId)) ShortcutLocation.Platform else ShortcutLocation.Folder
        val sorted = loadShortcuts(items, settings.folderSortType, location)
        // The Column folder view always shows text rows; otherwise the screen's folder viewType
        // setting applies.
        val viewType = if (settings.folderViewType == FolderViewType.Column) {
             ShortcutViewType.Text
        } else {
            settings.folderAppType
        }

        val shortcutItems = sorted.map { item ->
            buildViewStateSnapshot.build(
                shortcut = item,
                viewType = viewType,
                showShortcutAppBadge = settings.showShortcutAppBadge,
                selectionIndex = 1,
                sortMode = settings.folderSortType,
            )
        }

        // The header is the folder's own shortcut and is always built as a tile.
        val header = buildViewStateSnapshot.build(
            shortcut = shortcut,
            viewType = ShortcutViewType.Tile,
            showShortcutAppBadge = settings.showShortcutAppBadge,
            selectionIndex = 1,
            sortMode = settings.folderSortType,
        )

        // Addable shortcuts are queried only while the add dialog is open.
        val selectable = if (showAddDialog) {
            indexRepository.loadAddableShortcuts(folderId)
        } else {
            emptyList()
        }

        // FolderListData pairs the view snapshots with the sorted items in the same order, and
        // shouldFilter tells whether anything was filtered out.
        return FolderScreenState(
            folderId,
            entity,
            shortcutInfo.title,
            header,
            null,
            FolderListData(shortcutItems, sorted),
            selectable,
            shouldFilter,
            filterQuery,
            showFilterMenu,
            showAddDialog,
            settings.folderSortType,
            false,
        )
    }
}
