/*
 * Forwards the list of shortcut ids unchanged to the DAO's deleteMetadataByIds.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId

internal suspend fun ShortcutDao_Impl.deleteMetadataByIdsTransaction(ids: List<ShortcutId>) {
    deleteMetadataByIds(ids)
}
