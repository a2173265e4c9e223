/*
 * Fetches the entities for a fixed set of ids by first mapping the ids through the repository's
 * canonicalIds and then querying the dao with that result.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

internal class EntitiesByIds(
    private val ids: Set<ShortcutId>,
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): List<ShortcutEntity> {
        // An empty set returns at once, with no repository or dao call.
        if (ids.isEmpty()) return emptyList()
        val requestedIds = repository.canonicalIds(ids)
        // Rows that toShortcutEntity maps to null are left out, so the list can be shorter than
        // the id set.
        return repository.dao.entitiesByIds(requestedIds).mapNotNull { it.toShortcutEntity() }
    }
}
