package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType

/**
 * Counts stored entities of the given type.
 */
internal class GameCountLambda(
    private val repository: ShortcutIndexRepository,
    private val type: ShortcutEntityType,
) {
    /**
     * The count comes straight from the DAO call for this type.
     */
    suspend operator fun invoke() = repository.dao.countByType(type)
}
