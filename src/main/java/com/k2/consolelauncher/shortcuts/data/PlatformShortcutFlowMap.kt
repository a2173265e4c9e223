/*
 * Exposes an upstream flow of metadata rows as a flow of ShortcutData. Each collection subscribes
 * upstream through a PlatformShortcutFlowCollector, which maps every row batch against the same
 * entity list and repository.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tiny adapter style helper to enrich shortcuts while preserving the caller-provided list order.
 */
internal class PlatformShortcutFlowMap(
    private val upstream: Flow<List<ShortcutMetadataTable>>,
    private val sourceList: List<PlatformEntity>,
    private val repository: ShortcutIndexRepository
) : Flow<List<ShortcutData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutData>>) {
        // Nothing runs until collect is called, and each call starts its own upstream collection.
        upstream.collect(
            PlatformShortcutFlowCollector(
                collector = collector,
                sourceList = sourceList,
                repository = repository
            )
        )
    }
}
