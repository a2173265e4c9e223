/*
 * Runs a single keyset-page query by handing the dao the cursor id, the allowed entity types and
 * the page size, and returns the ids it gives back. EntityPages builds one of these for each page,
 * passing the last id of the previous page.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType

internal class EntityIdPageAfter(
    private val repository: ShortcutIndexRepository,
    private val afterId: String,
    private val entityTypes: List<ShortcutEntityType>,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): List<ShortcutId> =
        repository.dao.getEntityIdPageAfter(
            afterId = afterId,
            entityTypes = entityTypes,
            pageSize = pageSize,
        )
}
