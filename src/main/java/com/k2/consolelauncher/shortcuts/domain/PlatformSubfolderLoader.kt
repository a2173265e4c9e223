package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

/** Maps each platform's shortcut id to its lowercased short name and stores it on the service. */
internal class PlatformSubfolderLoader(
    private val service: ShortcutImageService,
) {
    /**
     * Replaces the whole map on each load; with duplicate ids, the last entity wins, and an empty
     * list clears the map.
     */
    suspend fun load(items: List<PlatformEntity>) {
        service.platformSubfolders =
            items.associate { entity ->
                ShortcutId.of(entity.id) to entity.shortName.lowercase()
            }
    }
}
