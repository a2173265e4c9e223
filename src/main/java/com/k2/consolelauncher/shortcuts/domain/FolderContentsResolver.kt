package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Resolves folder preview children and the virtual Recently Played folder
 * from shortcut rows and their runtime info.
 */
class FolderContentsResolver(
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val dao: ShortcutDao
) {
    /**
     * Sorted top-[limit] children of [upstream] for a folder preview.
     */
    fun resolvePreviewChildrenDataFlow(
        upstream: Flow<List<ShortcutData>>,
        sortType: SortType,
        limit: Int
    ): Flow<List<ShortcutData>> =
        upstream.map { children ->
            sortChildren(
                children = children,
                sortType = sortType
            ).take(limit)
        }

    /**
     * Resolves the ordered recently played ids into [ShortcutData], keeping
     * their order and skipping ids without a stored entity. Empty when
     * [recentIds] is empty.
     */
    fun resolveRecentlyPlayedChildren(
        recentIds: Flow<List<ShortcutId>>
    ): Flow<List<ShortcutData>> =
        recentIds.flatMapLatest { ids ->
            if (ids.isEmpty()) {
                // Skips querying the DAO with an empty id set and emits a single empty list.
                flowOf(emptyList())
            } else {
                // Only entries whose runtime info marks them as a game are kept.
                combine(
                    dao.observeEntities(ids.toSet()),
                    dao.observeMetadata(ids.toSet())
                ) { rows, metas ->
                    val entitiesById = rows.associate { ShortcutId(it.id) to it.toShortcutEntity() }
                    // If two metadata rows share a shortcutId, associate keeps the last one.
                    val metadataById = metas.associate { ShortcutId(it.shortcutId) to it.toShortcutMetadata() }
                    // Iterating ids rather than rows keeps the recently played order, because the
                    // DAO result order is not relied on. A duplicate id in the list would produce
                    // the same entry twice.
                    ids.mapNotNull { id ->
                        val entity = entitiesById[id] ?: return@mapNotNull null
                        // A missing metadata row does not drop the entry. It falls back to default
                        // metadata instead.
                        val metadata = metadataById[id] ?: SimpleMetadata()
                        // Runtime info is re-resolved on every emission of either DAO flow.
                        val runtimeInfo = runtimeResolver.resolve(
                            entity = entity,
                            metadata = metadata
                        )
                        // Only entries whose isGame is exactly true are kept, so a null isGame
                        // drops the entry just like false does.
                        ShortcutData(
                            entity = entity,
                            metadata = metadata,
                            runtimeInfo = runtimeInfo
                        ).takeIf { it.runtimeInfo.isGame == true }
                    }
                }
            }
        }

    /**
     * [resolveRecentlyPlayedChildren] capped to the first [limit] entries.
     */
    fun resolveRecentlyPlayedChildrenLimited(
        upstream: Flow<List<ShortcutData>>,
        limit: Int
    ): Flow<List<ShortcutData>> =
        upstream.map { it.take(limit) }

    /**
     * Orders (id, last-played time) pairs newest-first and keeps the ids.
     */
    fun resolveRecentlyPlayedFolder(
        lastPlayed: List<Pair<ShortcutId, Long>>
    ): List<ShortcutId> =
        lastPlayed.sortedByDescending { it.second }.map { it.first }

}
