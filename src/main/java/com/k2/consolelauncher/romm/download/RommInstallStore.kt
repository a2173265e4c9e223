package com.k2.consolelauncher.romm.download

import kotlinx.coroutines.flow.Flow

// Index of downloaded ROMs.
interface RommInstallStore {
    val all: Flow

    /**
     * Saved with the internal uris to keep and those to remove, in a single call.
     */
    suspend fun save(install: RommInstall, chdInternalUris: List<String>, internalUrisToDelete: List<String>)
    suspend fun delete(romId: Long, serverId: String)
    suspend fun findByRomId(romId: Long, serverId: String): RommInstall?
    suspend fun deleteAll()
}
