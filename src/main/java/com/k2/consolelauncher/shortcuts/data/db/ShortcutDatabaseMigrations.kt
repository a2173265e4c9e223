/*
 * Defines the chain of Room migrations that carry the shortcuts database schema from version 1 up
 * to version 6, one version per step. Room chains the steps whose start and end versions connect
 * the installed version to the target, so a version-3 database runs 3→4, then 4→5, then 5→6. The
 * steps only add tables, columns and indexes, and no existing data is rewritten. Title-key indexes
 * are built through TitleKeyIndexes rather than by inline SQL.
 */
package com.k2.consolelauncher.shortcuts.data.db

import android.os.SystemClock

import com.k2.consolelauncher.core.model.ClLog

import com.k2.consolelauncher.core.model.LogCategory
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migrations: Array<Migration> = arrayOf(
    object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The composite primary key allows one uri per combination of image id, subfolder and
            // image type, so the same image id can hold several types.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `custom_images` (\n" +
                    "    `image_id` TEXT NOT NULL,\n" +
                    "    `subfolder` TEXT NOT NULL,\n" +
                    "    `image_type` TEXT NOT NULL,\n" +
                    "    `uri` TEXT NOT NULL,\n" +
                    "    PRIMARY KEY(`image_id`, `subfolder`, `image_type`)\n" +
                    ")"
            )
            // This index serves lookups by image id and subfolder that do not also fix the image
            // type.
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_custom_images_image_id_subfolder`\n" +
                    "ON `custom_images` (`image_id`, `subfolder`)"
            )
        }
    },
    object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // These three columns are added without NOT NULL or a default, so every existing
            // shortcut row holds NULL in them after this step.
            db.execSQL("ALTER TABLE `shortcuts` ADD COLUMN `title_key` TEXT")
            db.execSQL("ALTER TABLE `shortcuts` ADD COLUMN `search_key` TEXT")
            db.execSQL("ALTER TABLE `shortcuts` ADD COLUMN `keys_version` INTEGER")
            // With legacy_id as the primary key, each legacy id maps to at most one new id.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `retro_id_aliases` " +
                    "(`legacy_id` TEXT NOT NULL, `new_id` TEXT NOT NULL, PRIMARY KEY(`legacy_id`))"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `migration_markers` " +
                    "(`name` TEXT NOT NULL, `completed_at` INTEGER NOT NULL, PRIMARY KEY(`name`))"
            )
        }
    },
    object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // elapsedRealtime is monotonic, so the logged duration is not skewed if the wall clock
            // changes during the migration.
            val start = SystemClock.elapsedRealtime()
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `play_sessions` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`shortcut_id` TEXT NOT NULL, " +
                    "`start_millis` INTEGER NOT NULL, " +
                    "`end_millis` INTEGER, " +
                    "`source` TEXT NOT NULL" +
                    ")"
            )
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS " +
                    "`index_play_sessions_shortcut_id_start_millis` " +
                    "ON `play_sessions` (`shortcut_id`, `start_millis`)"
            )
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_play_sessions_start_millis` " +
                    "ON `play_sessions` (`start_millis`)"
            )
            // These indexes rely on the title_key and search_key columns that migration 2→3 adds,
            // so this step must run after it.
            for (indexName in TitleKeyIndexes.indexNames) {
                TitleKeyIndexes.createIndex(db, indexName)
            }
            val elapsed = SystemClock.elapsedRealtime() - start
            ClLog.info(
                LogCategory.Storage,
                "ShortcutDatabase",
                "Migration 3 to 4 took $elapsed ms",
            )
        }
    },
    object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite needs a default to add a NOT NULL column to existing rows, so every existing
            // image gets owned = 0.
            db.execSQL(
                "ALTER TABLE `custom_images` ADD COLUMN `owned` INTEGER NOT NULL DEFAULT 0"
            )
        }
    },
    object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing shortcuts and cache rows get an empty rom_folder.
            db.execSQL(
                "ALTER TABLE `shortcuts` ADD COLUMN `rom_folder` TEXT NOT NULL DEFAULT ''"
            )
            db.execSQL(
                "ALTER TABLE `retro_cache` ADD COLUMN `rom_folder` TEXT NOT NULL DEFAULT ''"
            )
            // This index serves queries that filter shortcuts by platform and ROM folder together.
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS " +
                    "`index_shortcuts_platform_id_rom_folder` " +
                    "ON `shortcuts` (`platform_id`, `rom_folder`)"
            )
            // Builds one named title-key index through the same helper that 3→4 uses.
            TitleKeyIndexes.createIndex(
                db,
                "index_shortcuts_title_key_search_key_type",
            )
        }
    },
)
