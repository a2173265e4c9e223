/*
 * Hands the metadata rows and entity rows together to the DAO's importLegacyShortcutJson.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal suspend fun ShortcutDao_Impl.importLegacyShortcutJsonTransaction(
    metadata: List<ShortcutMetadataTable>,
    entities: List<StoredShortcutEntityTable>,
) {
    importLegacyShortcutJson(metadata, entities)
}
