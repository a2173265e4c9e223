/*
 * Loads the DAO rows for one system name and directory, converts each to a shortcut entity and
 * keeps only those that are RetroEntity instances.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import kotlinx.coroutines.flow.first

internal class ShortcutIndexRepositoryRetroEntitiesUnderFolder(
    private val repository: ShortcutIndexRepository,
    private val folderPath: String,
    private val folderName: String
) {

    /**
     * first() takes a single emission and stops collecting, so callers get a snapshot, not
     * updates; rows that convert to other entity types are dropped.
     */
    suspend operator fun invoke(): List<RetroEntity> =
        repository.dao.romFolderMembers(system = folderName, directory = folderPath).first().mapNotNull { row ->
            row.toShortcutEntity() as? RetroEntity
        }
}
