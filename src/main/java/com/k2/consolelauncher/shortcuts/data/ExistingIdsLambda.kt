package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Asks the DAO which of the given ids are already stored.
 */
internal class ExistingIdsLambda(
    private val repository: ShortcutIndexRepository,
    private val ids: Collection<ShortcutId>,
) {
    /**
     * The DAO result is returned unchanged, so ids that are not stored are simply absent from it.
     */
    suspend operator fun invoke() = repository.dao.existingIds(ids)
}
