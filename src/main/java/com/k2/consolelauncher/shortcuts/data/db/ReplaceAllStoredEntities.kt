/*
 * Forwards dao and entities unchanged to ShortcutDao.replaceAllStoredEntities.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal suspend fun replaceAllStoredEntities(dao: ShortcutDao_Impl, entities: List<StoredShortcutEntityTable>) {
    return ShortcutDao.replaceAllStoredEntities(dao, entities)
}
