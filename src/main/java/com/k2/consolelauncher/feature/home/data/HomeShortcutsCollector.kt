/*
 * Builds the home screen's HandheldUiState stream for a given list of shortcuts. Settings, artwork
 * and device sources, and image version counters are merged in two stages of combine. Repeats are
 * filtered by HandheldIdsComparator, and each surviving value is turned into a state by
 * loadHandheldState. The comparator and the loader share entryMapRef and receive it in that order
 * for each value.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

class HomeShortcutsCollector(
    private val adapter: MainScreenGatewayAdapter,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<HandheldUiState>,
        shortcutIds: List<ShortcutData>,
    ) {
        // Holds the shortcut ids as a set for the comparator; duplicate entries in shortcutIds
        // collapse to one id.
        val shortcutIdSet = shortcutIds.mapTo(HashSet()) { ShortcutId.of(it.entity.id) }
        // Starts as null and is handed to both the comparator and the loader, so both work on the
        // same mutable pair.
        val entryMapRef = AtomicReference<Pair<HomeBuildInputs, List<ShortcutViewState>>?>(null)

        // Like each combine here, this emits nothing until every source has emitted at least once.
        val settingsFlow = combine(
            adapter.settingsRepository.homeFlow,
            adapter.settingsRepository.appearanceFlow,
            adapter.settingsRepository.accountsFlow,
            adapter.sortAscendingFlag,
            HandheldSettingsCombiner::invoke,
        )
        val deviceShortcutsFlow = combine(
            adapter.settingsRepository.artworkDerivedFlow,
            adapter.settingsRepository.artworkFlow,
            adapter.remoteDevices,
            adapter.derivedFlow,
            HandheldScreenCombiner::invoke,
        )

        // mapLatest cancels an unfinished load when a newer value passes the comparator. emitAll
        // suspends until the combined flow completes or the caller is cancelled.
        collector.emitAll(
            combine(
                settingsFlow,
                deviceShortcutsFlow,
                adapter.imageService.editVersionState,
                adapter.imageService.slotVersionState,
                HandheldQuadCombiner::invoke,
            ).distinctUntilChanged(HandheldIdsComparator(entryMapRef, shortcutIdSet, adapter))
                .mapLatest { loadHandheldState(it, shortcutIds, entryMapRef, adapter) },
        )
    }
}
