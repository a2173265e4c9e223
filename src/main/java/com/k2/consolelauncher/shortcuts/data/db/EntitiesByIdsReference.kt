/*
 * Adapts a ShortcutDao into a plain function from id sets to flows of favorite entities.
 */
package com.k2.consolelauncher.shortcuts.data.db

import kotlinx.coroutines.flow.Flow

private class EntitiesByIdsReference(
    private val dao: ShortcutDao,
) : (Set<String>) -> Flow<List<ShortcutFavoriteEntity>> {
    /**
     * Passes the ids straight to entitiesFlowChunk, with no filtering or caching.
     */
    override fun invoke(ids: Set<String>): Flow<List<ShortcutFavoriteEntity>> = dao.entitiesFlowChunk(ids)
}
