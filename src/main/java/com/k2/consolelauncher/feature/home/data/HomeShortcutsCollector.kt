package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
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
        collector: FlowCollector<List<ShortcutItem>>,
        shortcutIds: List<ShortcutData>,
    ) {
        // Set of ids to look up; duplicate shortcuts collapse to one id here.
        val shortcutIdSet = shortcutIds.mapTo(HashSet()) { ShortcutId.of(it.entity.id) }
        // Starts as null and is shared by the comparison and mapping steps, so both read the same
        // entry map.
        val entryMapRef = AtomicReference<Map<ShortcutId, ShortcutEntry>>(null)

        val settingsFlow = combine(
            adapter.settingsRepository.homeFlow,
            adapter.settingsRepository.appearanceFlow,
            adapter.settingsRepository.accountsFlow,
            adapter.flagState,
            ::homeAppearanceAccountsTransform,
        )
        val deviceShortcutsFlow = combine(
            adapter.settingsRepository.artworkDerivedFlow,
            adapter.settingsRepository.artworkFlow,
            adapter.remoteDevices,
            adapter.derivedFlow,
            ::artworkMediaTransform,
        )

        collector.emitAll(
            combine(
                settingsFlow,
                deviceShortcutsFlow,
                adapter.imageService.editSetIndexState,
                adapter.imageService.slotVersionState,
                ::screenQuadTransform,
            ).distinctUntilChanged(shortcutLookupTransform(entryMapRef, shortcutIdSet, adapter))
                .mapLatest(shortcutDataTransform(shortcutIds, entryMapRef, adapter)),
        )
    }
}
