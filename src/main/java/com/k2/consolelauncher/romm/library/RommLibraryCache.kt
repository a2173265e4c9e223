package com.k2.consolelauncher.romm.library

interface RommLibraryCache {
    suspend fun getPlatforms(serverId: String): List<CachedPlatform>

    /**
     * A null choice clears it; the mapper treats "-" as ignored.
     */
    suspend fun setPlatformChoice(
        serverId: String,
        platformId: Int,
        choice: String?,
    )

    suspend fun applyChange(change: CacheChange)

    /**
     * Records why the last sync of [serverId] failed.
     */
    suspend fun saveSyncError(
        serverId: String,
        error: String,
    )

    /** Null before the first sync of [serverId]. */
    suspend fun getSyncStatus(serverId: String): SyncStatus?
    suspend fun getCachedRoms(serverId: String): List<CachedRom>
    suspend fun clearServer(serverId: String)
}
