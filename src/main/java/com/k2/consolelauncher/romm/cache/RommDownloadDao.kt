/*
 * Declares suspend lookups, inserts and deletes, plus a Flow, over downloaded-file rows keyed by
 * server id and ROM id.
 */
package com.k2.consolelauncher.romm.cache

import kotlinx.coroutines.flow.Flow

interface RommDownloadDao {
    suspend fun getByRom(romId: Long, serverId: String): RommDownloadEntity?

    fun observeAll(): Flow<List<RommDownloadEntity>>

    suspend fun getAll(): List<RommDownloadEntity>

    suspend fun insert(entity: RommDownloadEntity)

    suspend fun deleteByRom(romId: Long, serverId: String)
}
