/*
 * Declares the cache database, which exposes the library, download and collection DAOs. It also
 * provides a schema 3 to 4 migration that adds a nullable identity text column to romm_roms.
 */
package com.k2.consolelauncher.romm.cache

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

public abstract class RommDatabase : RoomDatabase() {
    public abstract fun libraryDao(): RommLibraryDao
    public abstract fun downloadDao(): RommDownloadDao
    public abstract fun collectionDao(): RommCollectionDao

    public companion object {
        /**
         * Schema 3 to 4: roms gain their identity column.
         */
        public val factory: Migration =
            Migration(3, 4) { db ->
                db.execSQL("ALTER TABLE romm_roms ADD COLUMN identity TEXT")
            }
    }
}
