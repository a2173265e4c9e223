package com.k2.consolelauncher.romm.cache

interface RommLibraryDao {
    suspend fun upsertSync(sync: RommSyncRow)

    /**
     * Returns null when no sync row exists yet for this server.
     */
    suspend fun getSync(serverId: String): RommSyncRow?

    suspend fun upsertRoms(rows: List<RommRomRow>)

    suspend fun upsertPlatforms(rows: List<RommPlatformRow>)

    suspend fun getRoms(serverId: String): List<RommRomRow>

    suspend fun getPlatforms(serverId: String): List<RommPlatformRow>

    /** A null choice clears it. */
    suspend fun setPlatformChoice(serverId: String, platformId: Int, choice: String?)

    /** Returns the number of rows changed: 0 when the server has no sync row yet. */
    suspend fun updateSyncError(serverId: String, error: String): Int

    suspend fun deleteRomsByIds(serverId: String, romIds: List<Int>)

    suspend fun deleteRomsForServer(serverId: String)

    suspend fun deletePlatformsForServer(serverId: String)

    suspend fun deleteSync(serverId: String)
}
