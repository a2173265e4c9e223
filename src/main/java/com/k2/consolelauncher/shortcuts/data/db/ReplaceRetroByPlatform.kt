package com.k2.consolelauncher.shortcuts.data.db

/**
 * Forwards platform and entities unchanged to ShortcutDao.replaceRetroByPlatform; no filtering
 * happens here.
 */
internal suspend fun replaceRetroByPlatform(dao: ShortcutDao_Impl, platform: String, entities: List<RuntimeShortcutEntityTable>) {
    return ShortcutDao.replaceRetroByPlatform(dao, platform, entities)
}
