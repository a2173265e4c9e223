/*
 * Returns the result of the DAO's getCustomImageKeys query through the repository.
 */
package com.k2.consolelauncher.shortcuts.data

private class ShortcutIndexRepositoryRuntimePlatformCount(
    private val repository: ShortcutIndexRepository
) {

    suspend operator fun invoke() = repository.dao.getCustomImageKeys()
}
