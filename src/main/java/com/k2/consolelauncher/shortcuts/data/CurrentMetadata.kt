/*
 * Loads all metadata rows from the index dao and keys each converted ShortcutMetadata by its row
 * id; if two rows share an id, the later row wins.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

internal class CurrentMetadata(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): Map<ShortcutId, ShortcutMetadata> = repository.dao.getAllMetadata().associate { it.id to it.toShortcutMetadata() }
}
