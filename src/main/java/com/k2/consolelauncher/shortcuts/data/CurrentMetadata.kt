package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata

private class CurrentMetadata(
    private val repository: ShortcutIndexRepository,
) {
    /**
     * If two stored rows share a shortcut id, the later row's metadata wins.
     */
    suspend operator fun invoke(): Map<ShortcutId, ShortcutMetadata> = repository.dao.getAllStoredEntities().associate { ShortcutId.of(it.shortcutId) to it.toShortcutMetadata() }
}
