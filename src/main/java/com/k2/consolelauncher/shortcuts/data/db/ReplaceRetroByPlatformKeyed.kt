/*
 * Hands dao, platform, entities and titleKeys unchanged to
 * ShortcutDao.replaceRetroByPlatformKeyed; nothing is filtered or checked here first.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys

internal suspend fun replaceRetroByPlatformKeyed(dao: ShortcutDao_Impl, platform: String, entities: List<RuntimeShortcutEntityTable>, titleKeys: RetroTitleKeys) {
    return ShortcutDao.replaceRetroByPlatformKeyed(dao, platform, entities, titleKeys)
}
