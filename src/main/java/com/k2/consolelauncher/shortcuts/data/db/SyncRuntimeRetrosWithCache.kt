/*
 * Forwards enabled and limit untouched to ShortcutDao.syncRuntimeRetrosWithCache, returning its
 * result.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal suspend fun syncRuntimeRetrosWithCache(dao: ShortcutDao_Impl, enabled: Boolean, limit: Int) =
    ShortcutDao.syncRuntimeRetrosWithCache(dao, enabled, limit)
