/*
 * Turns each batch of metadata rows from an upstream flow into one ShortcutData list for a fixed
 * list of platform entities, resolving runtime state through the repository and sending the result
 * downstream.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.flow.FlowCollector

internal class PlatformShortcutFlowCollector(
    private val collector: FlowCollector<List<ShortcutData>>,
    private val sourceList: List<PlatformEntity>,
    private val repository: ShortcutIndexRepository
) : FlowCollector<List<ShortcutMetadataTable>> {
    override suspend fun emit(value: List<ShortcutMetadataTable>) {
        // If several rows share an id, only the last one is kept.
        val metadataById = value.associateBy(
            keySelector = { it.id },
            valueTransform = { it.toShortcutMetadata() }
        )

        val data = ArrayList<ShortcutData>(sourceList.size)
        sourceList.forEach { entity ->
            val metadata: ShortcutMetadata = metadataById[ShortcutId.of(entity.id)] ?: SimpleMetadata()
            val runtime = repository.runtimeResolver.resolve(entity, metadata)
            data += ShortcutData(entity, metadata, runtime)
        }
        // One list is emitted for each upstream batch.
        collector.emit(data)
    }
}
