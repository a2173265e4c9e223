/*
 * Deletes the retro game rows for the given ids through the repository's dao when invoked.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId

class RemoveRetroGamesLambda(
    private val repository: ShortcutIndexRepository,
    private val ids: Set<ShortcutId>,
) {
    suspend operator fun invoke() {
        repository.dao.deleteRetroGames(ids)
    }
}
