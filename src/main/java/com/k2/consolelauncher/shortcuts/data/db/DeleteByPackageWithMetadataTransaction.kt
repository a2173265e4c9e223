/*
 * Deletes a package's shortcuts by delegating to the DAO's deleteByPackageWithMetadata.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal suspend fun ShortcutDao_Impl.deleteByPackageWithMetadataTransaction(packageName: String) {
    deleteByPackageWithMetadata(packageName)
}
