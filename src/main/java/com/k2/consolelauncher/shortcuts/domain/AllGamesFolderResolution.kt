/*
 * Selects the app entities that the runtime resolver marks as games, puts the extra entities ahead
 * of them, and sorts the combined list by lowercased display title.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

internal suspend fun FolderContentsResolver.resolveAllGamesFolder(
    appEntities: List<AppEntity>,
    metadataMap: Map<ShortcutId, ShortcutMetadata>,
    extraList: List<ShortcutEntity>,
): List<ShortcutEntity> {
    // A null isGame counts as not a game, and missing metadata falls back to SimpleMetadata.
    val allGames = appEntities
        .filter { entity ->
            val metadata =
                metadataMap[ShortcutId(entity.id)] ?: SimpleMetadata()
            shortcutRuntimeResolver.resolve(
                entity,
                metadata,
            ).isGame == true
        }
    // The sort is stable, so extras stay ahead of games that have the same title.
    return (extraList + allGames)
        .map { entity ->
            val metadata =
                metadataMap[ShortcutId(entity.id)] ?: SimpleMetadata()
            entity to shortcutRuntimeResolver.resolve(entity, metadata).displayTitle.lowercase()
        }.sortedWith(
            AllGamesTitleComparator(),
        ).map { it.first }
}
