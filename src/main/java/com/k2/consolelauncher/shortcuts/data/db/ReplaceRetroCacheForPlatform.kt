package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.util.performInTransactionSuspending

/**
 * The @Transaction body of ShortcutDao.replaceRetroCacheForPlatform: platform and entities pass through
 * untouched, the platform's rows are replaced in one transaction.
 */
internal suspend fun replaceRetroCacheForPlatform(dao: ShortcutDao_Impl, platform: String, entities: List<RetroCacheEntityTable>) {
    return performInTransactionSuspending(dao.database) {
        dao.deleteRetroCacheByPlatform(platform)
        dao.insertRetroCache(entities)
    }
}
