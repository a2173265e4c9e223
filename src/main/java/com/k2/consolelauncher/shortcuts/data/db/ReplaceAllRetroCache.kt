package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.util.performInTransactionSuspending

/**
 * The @Transaction body of ShortcutDao.replaceAllRetroCache: clears the cache and inserts entities in one transaction.
 */
internal suspend fun replaceAllRetroCache(dao: ShortcutDao_Impl, entities: List<RetroCacheEntityTable>) {
    return performInTransactionSuspending(dao.database) {
        dao.clearRetroCache()
        dao.insertRetroCache(entities)
    }
}
