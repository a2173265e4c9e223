package com.k2.consolelauncher.shortcuts.data.db

/**
 * Forwards the metadata rows to the DAO's replaceAllMetadata in one call.
 */
internal suspend fun ShortcutDao_Impl.replaceAllMetadataTransaction(entities: List<ShortcutMetadataTable>) {
    replaceAllMetadata(entities)
}
