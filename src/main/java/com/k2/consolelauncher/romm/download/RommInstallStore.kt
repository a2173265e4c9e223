package com.k2.consolelauncher.romm.download

import unnamed.Flow2

// Index of downloaded ROMs.
interface RommInstallStore {
    val all: Flow2

    /**
     * Saved with the internal uris to keep and those to remove, in a single call.
     */
    suspend fun save(install: RommInstall, chdInternalUris: List<String>, internalUrisToDelete: List<String>)
    suspend fun delete(romId: Long, serverId: String)
    suspend fun findByRomId(romId: Long, serverId: String): RommInstall?
    suspend fun deleteAll()
}
