package com.k2.consolelauncher.shortcuts.data.db

import unnamed.Action1

/**
 * Passes the update callback and platform straight to ShortcutDao.updateMetadataAtomically.
 */
internal suspend fun updateMetadataAtomically(dao: ShortcutDao_Impl, platform: String, update: Action1<ShortcutDatabase>) {
    return ShortcutDao.updateMetadataAtomically(dao, platform, update)
}
