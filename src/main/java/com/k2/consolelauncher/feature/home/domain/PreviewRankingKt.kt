@file:JvmName("PreviewRankingKt")

package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Returns the id of the first entry accepted by the folder's selector, or null when there
 * are no entries or none matches.
 */
suspend fun featuredInFolder(folderId: ShortcutId, items: PreviewItems, selector: suspend (ShortcutId) -> ((ShortcutEntity) -> Boolean)): ShortcutId? {
    // Entries are loaded once per call; list order decides which match wins.
    val entities = items.loadItems()
    if (entities.isEmpty()) return null
    // The selector is built once for the folder, then tested on entries in order until the first
    // match.
    return entities.firstOrNull(selector(folderId))?.id?.let(ShortcutId::of)
}
