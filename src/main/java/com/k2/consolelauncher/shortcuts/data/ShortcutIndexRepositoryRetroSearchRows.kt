/*
 * Returns the DAO's getAllRetroRows result, reached through the repository.
 */
package com.k2.consolelauncher.shortcuts.data

private class ShortcutIndexRepositoryRetroSearchRows(
    private val repository: ShortcutIndexRepository
) {

    suspend operator fun invoke() = repository.dao.getAllRetroRows()
}
