package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine

/**
 * Resolve a Recently Played virtual folder.
 * Keeps playable items with a positive [CommonMetadata.playtimeMinutes], ordered by that value descending, capped at 100.
 */
internal suspend fun FolderContentsResolver.resolveRecentlyPlayedFolder(
    entities: List<ShortcutEntity>,
    metadataById: Map<ShortcutId, ShortcutMetadata>,
): List<ShortcutEntity> {
    val recentPlays = mutableListOf<Pair<ShortcutId, Long>>()

    for (entity in entities) {
        val metadata = metadataById[entity.id] ?: SimpleMetadata()
        val playTime = metadata.commonMetadata.playtimeMinutes
        // Checking play time before the runtime resolve skips that call for items that were never
        // played.
        if (playTime <= 0) continue

        val runtimeInfo = runtimeResolver.resolve(entity, metadata)
        // isPlayable may be null, which counts as not playable.
        if (runtimeInfo.isPlayable == true) {
            recentPlays.add(entity.id to playTime)
        }
    }

    val byId = entities.associateBy { it.id }
    // The sort is stable, so items with equal play time keep their order from entities.
    return recentPlays
        .sortedByDescending { it.second }
        .take(100) // Cap to 100 items
        .mapNotNull { byId[it.first] }
}

/**
 * Limited Flow of a regular folder's children, sorted by [sortType] and capped at [limit].
 * Uses an inner flatMapLatest to allow escalating from an optimistic fetch to a full fetch.
 */
internal fun FolderContentsResolver.resolveRegularFolderChildrenLimited(
    folderId: ShortcutId,
    sortType: SortType,
    limit: Int,
): Flow<List<ShortcutEntity>> =
    metadataRepo.observeById(folderId.value).flatMapLatest { metaRow ->
        val folderMeta = metaRow?.toShortcutMetadata() as? FolderMetadata
        // The row may be missing or may not be a folder; either case, like an empty folder, emits
        // an empty list.
        if (folderMeta == null || folderMeta.childIds.isEmpty()) {
            flowOf(emptyList())
        } else {
            val allChildIds = folderMeta.childIds
            // Optimistic optimization: if sort is Default, we can just take the first child IDs.
            val canOptimize = sortType == SortType.Default
            // With Default sort the first ids already form the answer, so only limit + 12 are
            // fetched; the extra 12 cover ids that resolve to no child. For example, limit 20
            // fetches the first 32 ids.
            val eligibleIds = if (canOptimize) allChildIds.take(limit + 12) else allChildIds

            // flatMapLatest drops the previous inner flow whenever the fetched children change, so
            // a stale escalation does not keep emitting.
            childrenOf(eligibleIds).flatMapLatest { children ->
                val needsEscalation = canOptimize &&
                    eligibleIds.size < allChildIds.size &&
                    children.size < limit

                if (needsEscalation) {
                    // No sortChildren call here because escalation only happens under Default
                    // sort, where childIds order is kept as it stands.
                    childrenOf(allChildIds).map { it.take(limit) }
                } else {
                    flowOf(com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver.sortChildren(children, sortType).take(limit))
                }
            }
        }
    }

/** Resolve the live children of a regular folder from its [FolderMetadata]. */
internal fun FolderContentsResolver.resolveRegularFolderChildren(
    folderId: ShortcutId,
): Flow<List<ShortcutEntity>> =
    metadataRepo.observeById(folderId.value).flatMapLatest { metaRow ->
        val folderMeta = metaRow?.toShortcutMetadata() as? FolderMetadata
        if (folderMeta == null || folderMeta.childIds.isEmpty()) {
            kotlinx.coroutines.flow.flowOf(emptyList())
        } else {
            childrenOf(folderMeta.childIds)
        }
    }

/** Resolve the live children of a ROM category virtual folder. */
internal fun FolderContentsResolver.resolveRomFolderChildren(): Flow<Pair<List<ShortcutEntity>, List<ShortcutEntity>>> =
    repo.observeRomShortcutsByCategory(categoryId, false)
        .combine(repo.observeRomShortcutsByCategory(categoryId, true)) { hidden, shown ->
            hidden to shown
        }
