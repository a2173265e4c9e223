package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.Flow

/**
 * The shortcut tables' DAO (shortcuts, stored_shortcuts, metadata, retro_cache, custom_images).
 * Its queries are added here, with their generated bodies in [ShortcutDao_Impl], as the
 * repositories that call them join.
 */
@Dao
interface ShortcutDao {
    // ── shortcuts (runtime rows) ──
    /** Every non-retro row except the remote-source folders, in insertion order. */
    fun observeRuntimeRows(): Flow<List<RuntimeShortcutEntityTable>>
    fun observeAllShortcuts(): Flow<List<RuntimeShortcutEntityTable>>
    fun observeAppRows(): Flow<List<RuntimeShortcutEntityTable>>
    fun observeRuntimeEntity(id: String): Flow<RuntimeShortcutEntityTable?>
    fun observeEntities(ids: Set<ShortcutId>): Flow<List<RuntimeShortcutEntityTable>>
    fun observePlatformRows(): Flow<List<RuntimeShortcutEntityTable>>
    /** The local (not remote-source) retro games. */
    fun observeRetroRows(): Flow<List<RuntimeShortcutEntityTable>>
    /** Number of local (not remote-source) retro games. */
    fun observeRetroRowCount(): Flow<Int>
    /** Numbers of the app drawer's kinds of rows: apps (and market apps), folders, platforms, pinned shortcuts. */
    fun observeAppCount(): Flow<Int>
    fun observeFolderCount(): Flow<Int>
    fun observePlatformCount(): Flow<Int>
    fun observePinnedShortcutCount(): Flow<Int>
    /** Ids of the app drawer's rows of the included kinds, in insertion order; hidden rows only with [showHidden]. */
    fun observeDrawerShortcutIds(
        showHidden: Boolean,
        includeApps: Boolean,
        includeShortcutApps: Boolean,
        includeFolders: Boolean,
        includePlatforms: Boolean,
        includeRetroGames: Boolean,
    ): Flow<List<ShortcutId>>
    /** Ids of the visible retro games and apps played most recently, newest first. */
    fun observeEntitiesByType(limit: Int): Flow<List<ShortcutId>>
    /** The app rows (apps and app shortcuts) that the Android games folder picks its games from. */
    fun gameApps(): Flow<List<RuntimeShortcutEntityTable>>
    /** The local (not remote-source) retro games, for the All games folder. */
    fun retroCandidates(): Flow<List<RuntimeShortcutEntityTable>>
    /** The first [limit] local retro games by display title, in rowid order. */
    fun retroCandidates(limit: Int): Flow<List<RuntimeShortcutEntityTable>>
    /** The first [limit] local retro games with title keys, by title key, in rowid order. */
    fun retroSizedCandidates(limit: Int): Flow<List<RuntimeShortcutEntityTable>>
    /** Up to [limit] retro games of the platform [platformId], ordered by the sort type named [sortType]. */
    fun platformPreviewEntities(limit: Int, platformId: String, sortType: String): Flow<List<RuntimeShortcutEntityTable>>
    /** The retro games of [system] in the ROM folder [directory], for the folder preview. */
    fun romFolderPreview(system: String, directory: String): Flow<List<RuntimeShortcutEntityTable>>
    /** The retro games of [system] in the ROM folder [directory]. */
    fun romFolderMembers(system: String, directory: String): Flow<List<RuntimeShortcutEntityTable>>
    /** The visible local rows played at some time, newest first. */
    fun recentlyPlayed(): Flow<List<RuntimeShortcutEntityTable>>
    fun entitiesFlow(ids: Set<String>): Flow<List<RuntimeShortcutEntityTable>>
    /** The retro games of the platform [platformId], in rowid order. */
    fun retroByPlatform(platformId: String): Flow<List<RuntimeShortcutEntityTable>>
    suspend fun getAllRuntimeEntities(): List<RuntimeShortcutEntityTable>
    suspend fun getAppRows(): List<RuntimeShortcutEntityTable>
    suspend fun getAllEntitiesSnapshot(): List<RuntimeShortcutEntityTable>
    suspend fun getAllEntityIds(): List<RuntimeShortcutEntityTable>
    suspend fun getRuntimeEntity(id: String): RuntimeShortcutEntityTable?
    suspend fun getRetroEntityByPackage(shortName: String): RuntimeShortcutEntityTable?
    suspend fun getRetroCacheByPlatform(platformId: String): List<RuntimeShortcutEntityTable>
    /** Every retro game, remote-source ones too, in rowid order. */
    suspend fun retroEntities(): List<RuntimeShortcutEntityTable>
    suspend fun entitiesByIds(ids: Collection<ShortcutId>): List<RuntimeShortcutEntityTable>
    suspend fun getTablesByPackage(packageName: String): List<ShortcutId>
    suspend fun existingIds(ids: Collection<ShortcutId>): List<ShortcutId>
    suspend fun countAllEntities(): Int
    /** Retro games played at some time but last before [since], oldest first, at most [limit]. */
    suspend fun getRetroRowsSince(since: Long, limit: Int): List<LastPlayedRow>
    suspend fun countByType(type: ShortcutEntityType): Int
    suspend fun entityIdAt(type: ShortcutEntityType, index: Int): ShortcutId?
    suspend fun getAllIds(): List<ShortcutId>
    /** Up to [pageSize] ids of [entityTypes] after [afterId], in id order. */
    suspend fun getEntityIdPageAfter(afterId: String, entityTypes: List<ShortcutEntityType>, pageSize: Int): List<ShortcutId>
    /** Title, platform and last-played of every visible retro game, for the global search. */
    suspend fun getAllRetroRows(): List<RetroSearchRow>
    suspend fun countRetroRows(): Int
    suspend fun getRetroSyncState(): Int
    suspend fun countRuntimeByPackage(platformId: String): Int
    suspend fun upsertRuntimeEntity(entity: RuntimeShortcutEntityTable)
    suspend fun deleteRuntimeEntity(id: String)
    suspend fun deleteRetroGames(ids: Set<ShortcutId>)
    suspend fun deleteRetroByPlatform(platformId: String)
    suspend fun getRetroRowidsByPlatform(platformId: String): List<ShortcutId>

    // ── stored_shortcuts ──
    suspend fun getRetroRowsSnapshot(): List<StoredShortcutEntityTable>
    suspend fun insertStoredEntity(entity: StoredShortcutEntityTable)
    suspend fun deleteStoredEntity(id: String)

    // ── metadata ──
    fun observeMetadataRows(): Flow<List<ShortcutMetadataTable>>
    fun observeMetadata(id: String): Flow<ShortcutMetadataTable?>
    fun observeMetadataBatch(ids: Set<ShortcutId>): Flow<List<ShortcutMetadataTable>>
    fun metadataFlowBatch(ids: Set<String>): Flow<List<ShortcutMetadataTable>>
    /** Metadata of the retro games of the platform [system], in rowid order. */
    fun metadataForSystem(system: String): Flow<List<ShortcutMetadataTable>>
    /** The child ids of the folder [folderId]; empty when it has none. */
    fun folderChildIds(folderId: String): Flow<List<String>>
    suspend fun getAllMetadata(): List<ShortcutMetadataTable>
    suspend fun getFolderMetadata(): List<ShortcutMetadataTable>
    suspend fun getMetadata(id: String): ShortcutMetadataTable?
    suspend fun getMetadataBatch(ids: Set<ShortcutId>): List<ShortcutMetadataTable>
    suspend fun upsertMetadata(metadata: ShortcutMetadataTable)
    suspend fun deleteMetadata(id: String)

    // ── retro_cache ──
    suspend fun getAllRetroCache(pruneMissingEntries: Boolean): List<RetroCacheEntityTable>
    suspend fun getCachedPlatformIds(): List<ShortcutId>
    /** Platforms whose cached games were written by another cache version than [cacheVersion]. */
    suspend fun getStaleCachePlatformIds(cacheVersion: Int): List<ShortcutId>
    suspend fun insertRetroCache(entities: List<RetroCacheEntityTable>)
    suspend fun clearRetroCache()
    suspend fun deleteRetroCacheByPlatform(platformId: String)

    // ── custom_images ──
    suspend fun allCustomImages(): List<CustomImageTable>
    suspend fun upsertCustomImage(image: CustomImageTable)
    suspend fun deleteCustomImage(imageId: String, subfolder: String, imageType: String)
    /** The first 500 rows in key order. */
    suspend fun firstCustomImages(): List<CustomImageTable>
    /** The next 500 rows in key order after the given key. */
    suspend fun customImagesAfter(imageId: String, subfolder: String, imageType: String): List<CustomImageTable>
    /** The owned flag of the row holding exactly this uri, or null when there is none. */
    suspend fun mayDeleteCustomImage(imageId: String, subfolder: String, imageType: String, uri: String): Boolean?
    suspend fun deleteCustomImages(imageId: String, subfolder: String)
    suspend fun upsertCustomImages(images: List<CustomImageTable>)
    suspend fun replaceAllCustomImages(images: List<CustomImageTable>)

    // ── @Transaction ──
    /** Writes the metadata row and clears the row's title keys, so they are rebuilt from it. */
    suspend fun updateMetadataAndTitleKeys(
        id: String,
        mutation: (com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata?) -> com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata,
    )
    suspend fun updateMetadataBatch(
        updates: Map<ShortcutId, (com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata?) -> com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata>,
    )
    suspend fun deleteMetadataAndTitleKeys(id: String)
    suspend fun replaceRetroCacheForPlatform(platformId: String, entities: List<RetroCacheEntityTable>)
    suspend fun replaceAllRetroCache(entities: List<RetroCacheEntityTable>)
    suspend fun replaceRetroByPlatform(platformId: String, entities: List<RuntimeShortcutEntityTable>)
    /** Writes the legacy JSON shortcuts' metadata and stored rows in one transaction. */
    suspend fun importLegacyShortcutJson(metadata: List<ShortcutMetadataTable>, stored: List<StoredShortcutEntityTable>)
}
