package com.k2.consolelauncher.shortcuts.data.db

import unnamed.rx6

/**
 * Declares one getter per DAO; the concrete database subclass supplies the implementations.
 */
abstract class ShortcutDatabase : rx6() {
    public abstract fun getShortcutDao(): ShortcutDao

    public abstract fun getRetroIdDao(): RetroIdDao

    public abstract fun getPlaySessionDao(): PlaySessionDao

    public abstract fun getBrowseDao(): BrowseDao

    public abstract fun getTitleKeyDao(): TitleKeyDao

    public abstract fun getSmartFolderDao(): SmartFolderDao

    companion object
}
