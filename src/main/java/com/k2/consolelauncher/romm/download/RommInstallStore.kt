package com.k2.consolelauncher.romm.download

import kotlinx.coroutines.flow.Flow

// Index of downloaded ROMs.
interface RommInstallStore {
    val all: Flow<List<RommInstall>>

    /**
     * Saved with the server file ids and the md5 of each file, in a single call.
     */
    suspend fun save(install: RommInstall, fileIds: List<Long>, checksumsMd5: List<String>)
    suspend fun delete(romId: Long, serverId: String)
    suspend fun find(romId: Long, serverId: String): RommInstall?
    suspend fun snapshot(): List<RommInstall>
}
