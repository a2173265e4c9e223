/*
 * Forwards platform and the update callback unchanged to ShortcutDao.updateMetadataAtomically;
 * this wrapper never calls update itself.
 */
package com.k2.consolelauncher.shortcuts.data.db

import kotlin.jvm.functions.Function1

internal suspend fun updateMetadataAtomically(dao: ShortcutDao_Impl, platform: String, update: Function1<ShortcutDatabase, Unit>) {
    return ShortcutDao.updateMetadataAtomically(dao, platform, update)
}
