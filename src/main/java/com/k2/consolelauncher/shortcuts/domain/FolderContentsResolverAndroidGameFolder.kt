package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Resolves the **All Games** system folder: a single sorted list of everything the classifier
 * marked as a game.
 *
 * Each app in [apps] is classified by [ShortcutRuntimeResolver] against its metadata from
 * [metaMap] (default metadata when none is stored). The ids of apps resolved as games are added
 * to [ids], which are then sorted and mapped to the matching entries of [children]. Ids without
 * a matching entry are skipped.
 */
internal suspend fun FolderContentsResolver.resolveAndroidGameFolder(
    ids: MutableList<ShortcutId>,
    apps: List<AppEntity>,
    children: List<ShortcutEntity>,
    metaMap: Map<ShortcutId, ShortcutMetadata>,
): List<ShortcutEntity> {
    // App-derived games, resolved against effective metadata.
    for (appEntity in apps) {
        val meta = metaMap[appEntity.id] ?: SimpleMetadata()
        // Only an explicit true counts; a null or false isGame leaves the app out of the folder.
        if (runtimeResolver.resolve(appEntity, meta).isGame == true) {
            ids.add(appEntity.id)
        }
    }
    val byId = children.associateBy { it.id }
    // Sorting by id value keeps the order stable across calls; ids listed twice appear twice, and
    // ids with no child entry are dropped.
    return ids.sortedBy { it.value }.mapNotNull { byId[it] }
}
