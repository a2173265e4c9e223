package com.k2.consolelauncher.shortcuts.data.db

/**
 * Forwards to ShortcutDao.replaceAllRetroCache with the concrete dao; adds no logic of its own.
 */
internal suspend fun replaceAllRetroCache(dao: ShortcutDao_Impl, entities: List<RetroCacheEntityTable>) {
    return ShortcutDao.replaceAllRetroCache(dao, entities)
}
