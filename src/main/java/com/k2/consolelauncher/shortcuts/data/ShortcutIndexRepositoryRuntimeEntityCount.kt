/*
 * Returns whatever the DAO's getRetroKeys query yields, called through the repository.
 */
package com.k2.consolelauncher.shortcuts.data

private class ShortcutIndexRepositoryRuntimeEntityCount(
    private val repository: ShortcutIndexRepository
) {

    suspend operator fun invoke() = repository.dao.getRetroKeys()
}
