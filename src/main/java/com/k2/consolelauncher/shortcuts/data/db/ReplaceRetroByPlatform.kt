package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.util.performInTransactionSuspending

/**
 * The @Transaction body of ShortcutDao.replaceRetroByPlatform: platform and entities are used unchanged; no filtering
 * happens here.
 */
internal suspend fun replaceRetroByPlatform(dao: ShortcutDao_Impl, platform: String, entities: List<RuntimeShortcutEntityTable>) {
    return performInTransactionSuspending(dao.database) {
        dao.deleteRetroByPlatform(platform)
        entities.forEach { dao.upsertRuntimeEntity(it) }
    }
}
