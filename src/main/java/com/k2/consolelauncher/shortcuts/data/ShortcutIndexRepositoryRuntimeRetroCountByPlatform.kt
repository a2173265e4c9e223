/*
 * Passes the platform string to the DAO's countRuntimeByPackage query and returns its result
 * unchanged.
 */
package com.k2.consolelauncher.shortcuts.data

private class ShortcutIndexRepositoryRuntimeRetroCountByPlatform(
    private val repository: ShortcutIndexRepository,
    private val platform: String
) {

    suspend operator fun invoke() = repository.dao.countRuntimeByPackage(platform)
}
