/*
 * Passes dao and entities straight to ShortcutDao.replaceNonRetroEntities, returning its result.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal suspend fun replaceNonRetroEntities(dao: ShortcutDao_Impl, entities: List<RuntimeShortcutEntityTable>) =
    ShortcutDao.replaceNonRetroEntities(dao, entities)
