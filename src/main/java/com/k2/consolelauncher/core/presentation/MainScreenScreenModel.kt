/*
 * Keeps the home screen's UI state current by turning the chosen sort mode, the shortcut index and
 * several settings streams into one HandheldUiState. The init block picks an id order, manual or
 * auto, looks those ids up in the index, then rebuilds the whole state whenever the shortcuts,
 * settings or image version change. Collection runs in screenModelScope, and the result lands in
 * mutableUiState for the UI to observe. saveShortcutOrder writes a reordered list back to the home
 * shortcuts repository.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.dock.DockId
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.loadShortcuts
import com.k2.consolelauncher.shortcuts.presentation.getScreenSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class MainScreenScreenModel(
    private val appState: AppState,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val settingsRepository: SettingsRepository,
    private val imageService: ShortcutImageService,
) : ScreenModel {
    /**
     * Starts with a default HandheldUiState, so the UI has a value before the first emission
     * arrives.
     */
    private val mutableUiState = MutableStateFlow(HandheldUiState())
    val uiState: StateFlow<HandheldUiState> = mutableUiState.asStateFlow()
    /**
     * Held as Compose state so readers recompose when it changes; it stays null until something
     * sets it.
     */
    val selectedShortcut = mutableStateOf<ShortcutId?>(null)

    init {
        // Flow for Manual sort mode: the saved home order with the add entry in front
        val manualShortcutsFlow = homeShortcutsRepository.homeShortcutsFlow()
            .map { ids ->
                (listOf(ShortcutId(AddEntity.ID)) + ids).distinct()
            }
            .distinctUntilChanged()

        // Flow for Auto sort mode: ids from the shortcut index with the add entry at the end
        val shortcutDao = indexRepository.shortcutDao
        // The list is built in a fixed order: pinned ids, then sorted ids, then the selected id,
        // then the add entry. distinct keeps only the first occurrence of each id. For example,
        // pinned [A], sorted [B, A] and selected C give [A, B, C, add].
        val autoShortcutsFlow = combine(
            shortcutDao.observePinnedIds(),
            shortcutDao.observeAutoSortedIds(),
            shortcutDao.observeSelectedId(),
        ) { pinnedIds, sortedIds, selectedId ->
            buildList {
                addAll(pinnedIds)
                addAll(sortedIds)
                // The selected id is appended only when it is not already present, because
                // distinct drops any later duplicate.
                if (selectedId != null) {
                    add(selectedId)
                }
                add(ShortcutId(AddEntity.ID))
            }.distinct()
        }.distinctUntilChanged()

        // Shortcut data for the home screen, in the order given by the current sort mode.
        val orderedShortcutsFlow = settingsRepository.homeSettings
            .map { it.homeSortType }
            .distinctUntilChanged()
            .flatMapLatest { sortType ->
                if (sortType == SortType.Auto) autoShortcutsFlow else manualShortcutsFlow
            }
            .flatMapLatest { ids ->
                indexRepository.observeShortcuts(ids.toSet()).map { shortcuts ->
                    val byId = shortcuts.associateBy { ShortcutId(it.shortcut.id) }
                    // The output follows the order of ids, not the order the index returns. Ids
                    // the index has no row for are dropped.
                    ids.mapNotNull { byId[it] }
                }
            }

        // flatMapLatest cancels the previous settings combination each time the shortcut list
        // changes. Only the newest list ever produces states.
        screenModelScope.launch {
            // The imageVersion value itself is ignored. It only triggers a rebuild, so view states
            // are recreated when images change.
            orderedShortcutsFlow.flatMapLatest { shortcuts ->
                combine(
                    combine(
                        settingsRepository.homeSettings,
                        settingsRepository.appearanceSettings,
                        settingsRepository.accountsSettings,
                        ::Triple
                    ),
                    settingsRepository.screenSettings,
                    imageService.imageVersion,
                ) { (homeState, appearanceState, accountsState), screenSettings, _ ->
                    val loadedShortcuts = loadShortcuts(
                        shortcuts,
                        homeState.homeSortType,
                        ShortcutLocation.Home,
                    )
                    // The dock flags come from homeState.dockButtons. An empty list gives
                    // hasDockButtons false, and hasSettingsInDock is true only when
                    // DockId.SETTINGS is listed.
                    HandheldUiState(
                        viewStates = loadedShortcuts.map { data ->
                            buildViewStateSnapshot(
                                rawShortcutData = data,
                                viewType = getScreenSettings().home.viewType,
                                showBadge = appearanceState.showShortcutAppBadge,
                                rows = 1,
                                folderSortType = homeState.folderSortType,
                            )
                        },
                        shortcutData = loadedShortcuts,
                        homeIconSizeModifier = screenSettings.home.iconSizeModifier,
                        raUsername = accountsState.raAccount.username,
                        useTransparentDocks = homeState.immersiveSidebarTransparent,
                        hasDockButtons = homeState.dockButtons.isNotEmpty(),
                        hasSettingsInDock = homeState.dockButtons.contains(DockId.SETTINGS)
                    )
                }
            }.flowOn(Dispatchers.Default).collect { state -> mutableUiState.value = state }
        }
    }

    override fun onDispose() {
    }

    /**
     * Unwraps the selected ShortcutId to its raw value, or returns null when nothing is selected.
     */
    fun selectedShortcutId(): String? = selectedShortcut.value?.value

    /**
     * Keeps only ids that are already stored, in their new order, and drops the rest. For example,
     * stored {A, B} with orderedIds [add, B, C, A] saves [B, A]. A stored id that is missing from
     * orderedIds is also removed.
     */
    fun saveShortcutOrder(orderedIds: List<ShortcutId>) {
        // Turned into a set so each membership check in the filter is a hash lookup rather than a
        // list scan.
        val pinnedAndHidden = homeShortcutsRepository.getShortcuts().toSet()
        homeShortcutsRepository.setShortcuts(
            orderedIds.filter { id -> pinnedAndHidden.contains(id) }
        )
    }
}
