/*
 * Delegates to ShortcutDao.updateMetadataAndTitleKeys with all four arguments as given; the update
 * callback takes a ShortcutDatabase and returns Unit.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys
import kotlin.jvm.functions.Function1

internal suspend fun updateMetadataAndTitleKeys(dao: ShortcutDao_Impl, platform: String, titleKeys: RetroTitleKeys, update: Function1<ShortcutDatabase, Unit>) {
    return ShortcutDao.updateMetadataAndTitleKeys(dao, platform, titleKeys, update)
}
