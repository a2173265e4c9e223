package com.k2.consolelauncher.romm.library

interface RommLibraryCache {
    /**
     * Keyed by platform ID; the value is the stored choice string.
     */
    suspend fun getPlatformStatus(serverId: String): Map<Int, String>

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
     * Passing null records the sync as error-free.
     */
    suspend fun saveSyncError(
        serverId: String,
        error: String?,
    )

    suspend fun getSyncStatus(serverId: String): SyncStatus
    suspend fun getCachedRoms(serverId: String): List<CachedRom>
    suspend fun clearServer(serverId: String)
}
