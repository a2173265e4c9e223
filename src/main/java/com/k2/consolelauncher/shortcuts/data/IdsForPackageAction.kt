/*
 * Collects the rows the DAO returns for one package name into a set, dropping any duplicates.
 */
package com.k2.consolelauncher.shortcuts.data

internal class IdsForPackageAction(
    private val repository: ShortcutIndexRepository,
    private val packageName: String,
) {
    suspend fun run() = repository.dao.getTablesByPackage(packageName).toSet()
}
