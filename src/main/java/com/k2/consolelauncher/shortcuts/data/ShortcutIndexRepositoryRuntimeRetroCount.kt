/*
 * Returns the DAO's countRetroRows result, reached through the repository.
 */
package com.k2.consolelauncher.shortcuts.data

private class ShortcutIndexRepositoryRuntimeRetroCount(
    private val repository: ShortcutIndexRepository
) {

    suspend operator fun invoke() = repository.dao.countRetroRows()
}
