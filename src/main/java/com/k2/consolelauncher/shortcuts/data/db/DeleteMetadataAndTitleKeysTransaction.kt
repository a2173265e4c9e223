/*
 * Delegates to the DAO's deleteMetadataAndTitleKeys, passing along the given shortcut id.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys

internal suspend fun ShortcutDao_Impl.deleteMetadataAndTitleKeysTransaction(
    id: String,
    keys: RetroTitleKeys,
) {
    deleteMetadataAndTitleKeys(id)
}
