/*
 * Converts each result of the dao's getAllEntityIds query with toShortcutEntity and returns the
 * non-null entities in query order.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

internal class CurrentRetroEntities(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): List<ShortcutEntity> =
        repository.dao.getAllEntityIds().mapNotNull { it.toShortcutEntity() }
}
