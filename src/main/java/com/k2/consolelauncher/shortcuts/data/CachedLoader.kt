/*
 * Runs the loader against the repository's readable database, stores the result in the shared
 * cache under the key with two stamps, and returns it.
 */
package com.k2.consolelauncher.shortcuts.data

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.ConcurrentHashMap

private class CachedLoader(
    private val repository: BrowsePagingRepository,
    private val bypassCache: Boolean,
    private val loader: (SupportSQLiteDatabase) -> Any,
    private val cache: ConcurrentHashMap<Any, BrowsePagingRepository.Stamped<Any>>,
    private val key: Any,
) {
    suspend operator fun invoke(): Any {
        // Both stamps are read before the query runs, so the cached entry records their values
        // from when loading began.
        val shortcutsStamp = repository.shortcutsStamp.get()
        val metadataStamp = if (bypassCache) 0L else repository.metadataStamp.get()
        val db = repository.database.openHelper.readableDatabase
        val value = loader.invoke(db)
        cache[key] = BrowsePagingRepository.Stamped(shortcutsStamp, metadataStamp, value)
        return value
    }
}
