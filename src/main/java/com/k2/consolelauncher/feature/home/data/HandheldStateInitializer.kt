package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Builds the handheld home state as a StateFlow in the adapter's scope by chaining settings,
 * shortcut index and flag flows, so every read returns the latest combined value. The lowered
 * form of this class is HandheldStateBuilder.java.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class HandheldStateInitializer(
    private val adapter: MainScreenGatewayAdapter,
) : () -> StateFlow<HandheldUiState> {
    override fun invoke(): StateFlow<HandheldUiState> {
        val settingsRepository = adapter.settingsRepository
        val indexRepository = adapter.indexRepository
        // distinctUntilChanged on each mapped settings stream stops later stages from rerunning
        // when a settings write leaves this slice the same.
        val itemsFlow = ShortcutIdFilterFlow(adapter.homeShortcutsRepository.homeShortcutsFlow().distinctUntilChanged())
            .distinctUntilChanged()
        // The auto-home inputs are combined and deduplicated as one tuple, so a change to any
        // single source reruns the auto-home id computation exactly once.
        val autoHomeSources = combine(
            indexRepository.recentlyPlayedGameIdsFlow(20),
            indexRepository.dao.observeRetroRowCount(),
            indexRepository.dao.observeRuntimeRows(),
            settingsRepository.homeFlow.map { it.recentGamesRemoved }.distinctUntilChanged(),
            ::Quad,
        ).distinctUntilChanged()
        // autoHomeIdsFlow is only consumed inside homeIdsFlow's switch, which decides per
        // settings and flag state whether the auto ids or the item ids are used.
        val autoHomeIdsFlow = autoHomeSources.map { (recentIds, retroRowCount, runtimeRows, recentGamesRemoved) ->
            val ids = buildAutoHomeIds(
                homeIds = recentIds,
                classifiedTail = runtimeRows
                    .filter { it.type == ShortcutEntityType.App || (it.type == ShortcutEntityType.Platform && retroRowCount > 0) }
                    .map { ShortcutId.of(it.id) },
                raHomeId = runtimeRows.firstOrNull { it.type == ShortcutEntityType.Market }?.let { ShortcutId.of(it.id) },
                includeHomePresetSort = recentGamesRemoved,
            )
            ensureRecentGamesFolderIfListed(ids, adapter)
            ids
        }
        // Settings and flag state are deduplicated before the switch, so repeated identical pairs
        // do not restart the inner id flow.
        val homeIdsFlow = combine(settingsRepository.homeFlow, adapter.sortAscendingFlag, ::homeSortTypeFor)
            .distinctUntilChanged()
            .transformLatest { SortTypeSwitch(autoHomeIdsFlow, itemsFlow)(this, it) }
        val homeLayoutFlow = HomeSettingsWidgetsFlow(settingsRepository.homeFlow).distinctUntilChanged()
        // Both latest-only stages and everything upstream run on the default dispatcher, keeping
        // the combining off the caller's thread.
        val handheldStateFlow = combine(homeIdsFlow, homeLayoutFlow) { ids, widgets -> HomeShortcutsFlow()(ids, widgets) }
            .transformLatest { ShortcutLookupCollector(adapter)(this, it) }
            .transformLatest { HomeShortcutsCollector(adapter)(this, it) }
            .flowOn(Dispatchers.Default)
        // The initial HandheldUiState is what collectors see until the first upstream emission.
        return handheldStateFlow.stateIn(adapter.scope, SharingStarted.Eagerly, HandheldUiState())
    }
}
