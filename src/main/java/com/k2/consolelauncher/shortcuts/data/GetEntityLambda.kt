package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Resolves the key to its canonical id, then loads the runtime entity stored under it.
 */
internal class GetEntityLambda(
    private val repository: ShortcutIndexRepository,
    private val shortcutKey: String,
) {
    suspend operator fun invoke(): ShortcutEntity? {
        // Lookup uses the canonical id, so different keys for one shortcut reach the same row.
        val canonicalId = repository.canonicalize(shortcutKey)
        // Returns null when no row is stored under the canonical id.
        return repository.dao.getRuntimeEntity(canonicalId.value)?.toShortcutEntity()
    }
}
