package com.k2.consolelauncher.shortcuts.data.db

/**
 * One row of SmartFolderDao.observeShortcutMetadata: a shortcut's type joined with the flags and
 * times of its metadata row. The two times are null when the column is null.
 */
data class ShortcutMetadata(
    val type: ShortcutEntityType,
    val favorite: Boolean,
    val pinned: Boolean,
    val hidden: Boolean,
    val recentAt: Long?,
    val lastLaunchedAt: Long?,
)
