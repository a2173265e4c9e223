package com.k2.consolelauncher.shortcuts.domain.ids

/** Storage for header ids, keyed by path. */
interface HeaderIdStore {

    /** The cached entry for [path], or `null`. */
    suspend fun loadHeaderIds(path: String): StoredHeaderIds?

    /** Writes the header-id entry for [path]. */
    suspend fun saveHeaderIds(path: String, value: StoredHeaderIds)
}
