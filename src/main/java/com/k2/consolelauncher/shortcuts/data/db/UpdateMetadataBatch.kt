/*
 * Passes the map of update callbacks keyed by ShortcutId, plus titleKeys, unchanged to
 * ShortcutDao.updateMetadataBatch; an empty map is forwarded too.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys
import kotlin.jvm.functions.Function1

internal suspend fun updateMetadataBatch(dao: ShortcutDao_Impl, updates: Map<ShortcutId, Function1<ShortcutDatabase, Unit>>, titleKeys: RetroTitleKeys) {
    return ShortcutDao.updateMetadataBatch(dao, updates, titleKeys)
}
