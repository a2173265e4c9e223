/*
 * Adapts a ShortcutDao into a plain function from key sets to flows of cache entities.
 */
package com.k2.consolelauncher.shortcuts.data.db

import kotlinx.coroutines.flow.Flow

private class MetadataFlowBatchReference(
    private val dao: ShortcutDao,
) : (Set<String>) -> Flow<List<RetroCacheEntity>> {
    /**
     * Passes the keys unchanged to metadataFlowBatchChunk, adding nothing.
     */
    override fun invoke(keys: Set<String>): Flow<List<RetroCacheEntity>> = dao.metadataFlowBatchChunk(keys)
}
