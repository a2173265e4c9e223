package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.LocalCopy
import com.k2.consolelauncher.shortcuts.domain.LocalCopyGroups
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.domain.ids.LocalIdentity
import kotlinx.coroutines.flow.first

/**
 * A [LocalDuplicateFolds] backed by the shortcuts database plus the metadata store.
 *
 * Each row's identity is read from the metadata map by shortcut id, that being the only thing
 * tying a row to its evidence.
 */
internal class RoomLocalDuplicateFolds(
    private val shortcutDao: ShortcutDao,
    private val metadataStore: ShortcutMetadataStore,
) : LocalDuplicateFolds {

    /**
     * Returns a map from each folded-away copy to the copy it folds into; kept copies are never
     * keys.
     */
    override suspend fun foldedInto(platformId: String): Map<ShortcutId, ShortcutId> {
        val cache = shortcutDao.getRetroCacheByPlatform(platformId)
        // Fewer than two cached rows cannot hold a duplicate, so an empty or single-row platform
        // returns an empty map without reading the metadata store.
        if (cache.size < 2) return emptyMap()

        // One metadata map reused for every row.
        val metadata = metadataStore.observeMetadata().first()
        // A row with no metadata entry still becomes a copy; its identity is built from a null
        // lookup, and a null title key becomes an empty string.
        val copies = cache.map { r ->
            LocalCopy(
                id = r.id,
                platform = platformId,
                titleKey = r.titleKey.orEmpty(),
                identity = LocalIdentity.fromShortcut(metadata[ShortcutId.of(r.id)]),
            )
        }
        // Maps every folded-away copy to the copy it folds into.
        return LocalCopyGroups.groups(copies)
            .flatMap { (keep, folded) -> folded.map { it to keep } }
            .toMap()
    }
}
