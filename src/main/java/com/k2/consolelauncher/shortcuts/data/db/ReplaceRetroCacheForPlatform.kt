package com.k2.consolelauncher.shortcuts.data.db

/**
 * Forwards to ShortcutDao.replaceRetroCacheForPlatform; platform and entities pass through
 * untouched.
 */
internal suspend fun replaceRetroCacheForPlatform(dao: ShortcutDao_Impl, platform: String, entities: List<RetroCacheEntityTable>) {
    return ShortcutDao.replaceRetroCacheForPlatform(dao, platform, entities)
}
