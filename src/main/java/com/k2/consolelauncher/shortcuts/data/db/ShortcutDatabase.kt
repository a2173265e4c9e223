package com.k2.consolelauncher.shortcuts.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Declares one getter per DAO; the concrete database subclass supplies the implementations.
 */
abstract class ShortcutDatabase : RoomDatabase() {
    public abstract fun shortcutDao(): ShortcutDao

    public abstract fun retroIdDao(): RetroIdDao

    public abstract fun playSessionDao(): PlaySessionDao

    public abstract fun browseDao(): BrowseDao

    public abstract fun titleKeyDao(): TitleKeyDao

    public abstract fun smartFolderDao(): SmartFolderDao

    companion object {
        /**
         * Opens "console_launcher.db". A restore seed file, when present, fills a database file
         * that does not exist yet; with null, the builder keeps its own location.
         */
        fun create(context: Context, config: DatabaseStartupConfig): ShortcutDatabase {
            val builder = Room.databaseBuilder(context, ShortcutDatabase::class.java, "console_launcher.db")
            config.restoreSeedFile?.let { builder.createFromFile(it) }
            return builder.addMigrations(*migrations).build()
        }
    }
}
