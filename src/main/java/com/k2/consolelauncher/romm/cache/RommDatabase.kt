package com.k2.consolelauncher.romm.cache

import unnamed.DatabaseFactory
import unnamed.Room
import unnamed.RoomDatabase

/**
 * The Room database that holds the library, download and collection caches.
 */
public abstract class RommDatabase : RoomDatabase() {
    public abstract fun libraryDao(): RommLibraryDao
    public abstract fun downloadDao(): RommDownloadDao
    public abstract fun collectionDao(): RommCollectionDao

    public companion object {
        /**
         * The file is named romm_library.db. No migrations are registered here, so any schema
         * change needs them added to this builder.
         */
        public val factory: DatabaseFactory<RommDatabase> =
            DatabaseFactory {
                Room
                    .databaseBuilder(
                        this,
                        RommDatabase::class.java,
                        "romm_library.db",
                    ).build()
            }
    }
}
