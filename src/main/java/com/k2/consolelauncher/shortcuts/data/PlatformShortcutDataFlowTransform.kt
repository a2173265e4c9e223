/*
 * Turns one list of platform entities into a live stream of PlatformShortcutData. It observes the
 * metadata rows for their ids and pairs each entity with its row through the repository.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class PlatformShortcutDataFlowTransform(
    private val repository: ShortcutIndexRepository
) {

    suspend fun transform(
        collector: FlowCollector<List<PlatformShortcutData>>,
        platforms: List<PlatformEntity>
    ) {
        // emitAll suspends until the inner flow completes, so this call lasts as long as the
        // metadata observation does.
        collector.emitAll(
            if (platforms.isEmpty()) {
                // An empty list skips the DAO query and emits a single empty list.
                flowOf(emptyList())
            } else {
                val platformIds = platforms.map { ShortcutId.of(it.id) }.toSet()
                repository.dao.observeMetadataBatch(platformIds).map { metadataRows ->
                    val metadataMap = metadataRows.associateBy { row -> row.shortcutId }
                    // The output keeps the order of platforms, and an entity with no matching
                    // metadata row is passed null.
                    platforms.map { platform ->
                        repository.platformShortcutData(platform, metadataMap[platform.id])
                    }
                }
            }
        )
    }
}
