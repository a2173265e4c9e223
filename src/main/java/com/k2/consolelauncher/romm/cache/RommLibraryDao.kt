package com.k2.consolelauncher.romm.cache

interface RommLibraryDao {
    suspend fun upsertSync(row: RommSyncRow)

    /**
     * Returns null when no sync row exists yet for this server.
     */
    suspend fun getSync(serverId: String): RommSyncRow?

    suspend fun upsertRoms(rows: ArrayList<RommRomRow>)

    suspend fun upsertCollections(rows: ArrayList<RommCollectionEntity>)

    suspend fun countActiveRoms(serverId: String): Int

    suspend fun getGeneratedCollectionsLegacy(serverId: String): List<RommCollectionEntity>

    /**
     * Returns null when the server has no collection with this id.
     */
    suspend fun getCollection(serverId: String, collectionId: String): RommCollectionEntity?

    suspend fun getActiveRoms(serverId: String): List<RommRomRow>

    suspend fun getPlatforms(serverId: String): List<RommPlatformRow>

    suspend fun replacePlatforms(serverId: String, rows: List<RommPlatformRow>)

    suspend fun getActiveCollections(serverId: String): List<RommCollectionEntity>

    suspend fun collectionHasPlatform(collectionId: String, platformId: Int, serverId: String): Boolean
}
