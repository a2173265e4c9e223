/*
 * Reads shortcut rows through the DAO and turns each into a ShortcutData by pairing the entity
 * with its stored metadata and a runtime state from the runtime resolver, with SimpleMetadata
 * standing in when no metadata row exists. The Flow methods combine DAO observers, so a change to
 * any observed table emits a new list, while the suspend readers take a one-time snapshot on the
 * IO dispatcher. Writes and removals go to the DAO first and then ask the backup manager to flush.
 * Removal also evicts the resolver's cached runtime. Retro ids are mapped to canonical ids by the
 * id canonicalizer; other ids pass through unchanged.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.data.db.toStoredShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Repository for shortcut data.
 *
 * Combines shortcut entities with their stored metadata and resolved runtime info.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShortcutIndexRepository(
    private val context: Context,
    val entitySource: ShortcutEntitySource,
    val entityFactory: ShortcutEntityFactory,
    val metadataStore: ShortcutMetadataStore,
    val runtimeResolver: ShortcutRuntimeResolver,
    val dao: ShortcutDao,
    val platformGameScanner: PlatformGameScanner,
    val retroCache: RetroEntityCacheStore,
    val databaseBackupManager: DatabaseBackupManager,
    private val idCanonicalizer: ShortcutIdCanonicalizer,
    val titleKeys: RetroTitleKeys,
    val scanRetryStore: PlatformScanRetryStore,
) {
    /** Set by the Koin definition after construction; read only outside the constructor. */
    var emulatorMarker: EmulatorAppMarker? = null

    /**
     * Reactively emits the complete list of unified shortcut data items.
     * Resolves runtime state for each item.
     */
    fun shortcutsDataFlow(): Flow<List<ShortcutData>> =
        combine(
            dao.observeRuntimeRows(),
            dao.observeMetadataRows().map { metadataRows ->
                metadataRows.associate { row ->
                    row.id to row.toShortcutMetadata()
                }
            },
            dao.observeRetroRowCount()
        ) { runtimeEntities, metadataMap, _ ->
            buildShortcutData(runtimeEntities.mapNotNull { it.toShortcutEntity() }, metadataMap)
        }

    /** The data of the given shortcuts only, in the table's order; unknown ids are skipped. */
    fun shortcutsDataFlow(ids: Set<ShortcutId>): Flow<List<ShortcutData>> =
        if (ids.isEmpty()) {
            // An empty id set emits one empty list and never queries the DAO.
            flowOf(emptyList())
        } else {
            // Re-emits when either the rows or the metadata of these ids change. Ids with no
            // metadata row fall back to SimpleMetadata in buildShortcutData.
            combine(dao.observeEntities(ids), dao.observeMetadataBatch(ids)) { rows, metadataRows ->
                buildShortcutData(rows.mapNotNull { it.toShortcutEntity() }, metadataRows.associate { it.id to it.toShortcutMetadata() })
            }
        }

    /** One shortcut's data, or null while no row is stored under [id]. */
    fun shortcutData(id: String): Flow<ShortcutData?> =
        combine(dao.observeRuntimeEntity(id), dao.observeMetadata(id)) { row, metadataRow ->
            row?.toShortcutEntity()?.let { entity ->
                val metadata = metadataRow?.toShortcutMetadata() ?: SimpleMetadata()
                // A missing metadata row still gets a runtime state, resolved against default
                // SimpleMetadata. A missing row, or one that converts to no entity, yields null.
                ShortcutData(entity, metadata, runtimeResolver.resolve(entity, metadata))
            }
        }

    /**
     * Same flow as shortcutData; kept as a second name.
     */
    fun observeShortcut(id: String): Flow<ShortcutData?> = shortcutData(id)

    /** Every folder shortcut's entity, in the table's order. */
    val folderEntitiesFlow: Flow<List<FolderEntity>>
        get() = FolderEntitiesFlow(dao.observeRuntimeRows())

    /** Every platform shortcut with its metadata and runtime state. */
    fun platformShortcutDataFlow(): Flow<List<ShortcutData>> =
        dao.observePlatformRows().flatMapLatest { rows ->
            val platforms = rows.mapNotNull { it.toShortcutEntity() as? PlatformEntity }
            // flatMapLatest cancels the previous metadata subscription whenever the platform rows
            // change.
            if (platforms.isEmpty()) {
                // With no platforms, an empty list is emitted and no metadata query is made.
                flowOf(emptyList())
            } else {
                // Metadata is observed only for the ids of the platforms in the current row set.
                PlatformShortcutFlowMap(dao.observeMetadataBatch(platforms.map { ShortcutId.of(it.id) }.toSet()), platforms, this)
            }
        }

    /** Every shortcut of [entityTypes], a page of at most [pageSize] at a time, in id order. */
    fun entityPages(entityTypes: List<ShortcutEntityType>, pageSize: Int = 200): Flow<List<ShortcutEntity>> = flow {
        // The flow's collector is handed to the paging helper, which emits the pages into it.
        EntityPages(pageSize, this@ShortcutIndexRepository, entityTypes)(this)
    }

    /**
     * Rows whose conversion returns null are dropped, not emitted.
     */
    fun appAndShortcutEntitiesFlow(): Flow<List<ShortcutEntity>> =
        dao.observeAppRows().map { rows -> rows.mapNotNull { it.toShortcutEntity() } }

    /**
     * Ids of the games played most recently (at most [limit]), newest first; only ids whose
     * runtime state says they were played are kept.
     */
    fun recentlyPlayedGameIdsFlow(limit: Int): Flow<List<ShortcutId>> =
        dao.observeEntitiesByType(100).flatMapLatest { ids ->
            RecentlyPlayedGameIdsFlow(shortcutsDataFlow(ids.toSet()), ids, limit)
        }

    /**
     * One-time read, not observed; later table changes are not reflected in the result.
     */
    suspend fun currentEntities(): List<ShortcutEntity> = withContext(Dispatchers.IO) {
        dao.getAllRuntimeEntities().mapNotNull { it.toShortcutEntity() }
    }

    suspend fun currentAppEntities(): List<ShortcutEntity> = withContext(Dispatchers.IO) {
        dao.getAppRows().mapNotNull { it.toShortcutEntity() }
    }

    suspend fun currentPlatformEntities(): List<PlatformEntity> = withContext(Dispatchers.IO) { CurrentPlatformEntities(this@ShortcutIndexRepository)() }

    suspend fun currentRetroEntities(): List<RetroEntity> = withContext(Dispatchers.IO) {
        // The helper's result is filtered, so any entry that is not a RetroEntity is discarded.
        CurrentRetroEntities(this@ShortcutIndexRepository)().filterIsInstance<RetroEntity>()
    }

    suspend fun currentEntityIds(): Set<ShortcutId> = withContext(Dispatchers.IO) { CurrentEntityIds(this@ShortcutIndexRepository)() }

    suspend fun currentMetadata(): Map<ShortcutId, ShortcutMetadata> = withContext(Dispatchers.IO) { CurrentMetadata(this@ShortcutIndexRepository)() }

    /** The metadata of every folder. */
    suspend fun folderMetadata(): Map<ShortcutId, ShortcutMetadata> = withContext(Dispatchers.IO) { FolderMetadataLambda(this@ShortcutIndexRepository)() }

    /** Resolves the key to its canonical id, then loads the runtime entity stored under it. */
    suspend fun getEntity(id: String): ShortcutEntity? = withContext(Dispatchers.IO) { GetEntityLambda(this@ShortcutIndexRepository, id)() }

    /**
     * Not switched to the IO dispatcher here; the metadata store handles the read.
     */
    suspend fun getMetadata(id: String): ShortcutMetadata = metadataStore.getMetadata(id)

    suspend fun entitiesByIds(ids: Set<ShortcutId>): List<ShortcutEntity> = withContext(Dispatchers.IO) { EntitiesByIds(ids, this@ShortcutIndexRepository)() }

    suspend fun metadataByIds(ids: Set<ShortcutId>): Map<ShortcutId, ShortcutMetadata> = withContext(Dispatchers.IO) { MetadataByIdsAction(ids, this@ShortcutIndexRepository).run() }

    suspend fun retroEntitiesByPlatform(platformId: String): List<RetroEntity> = withContext(Dispatchers.IO) { RetroEntitiesByPlatformLambda(this@ShortcutIndexRepository, platformId)() }

    suspend fun retroEntitiesUnderFolder(folderPath: String, folderName: String): List<RetroEntity> = withContext(Dispatchers.IO) { ShortcutIndexRepositoryRetroEntitiesUnderFolder(this@ShortcutIndexRepository, folderPath, folderName)() }

    suspend fun getRuntimePlatformByShortName(shortName: String): PlatformEntity? = withContext(Dispatchers.IO) { GetRuntimePlatformLambda(this@ShortcutIndexRepository, shortName)() }

    suspend fun idsForPackage(packageName: String): Set<ShortcutId> = withContext(Dispatchers.IO) { IdsForPackageAction(this@ShortcutIndexRepository, packageName).run() }

    /**
     * toSet removes duplicate ids from the helper's result.
     */
    suspend fun existingIds(ids: Collection<ShortcutId>): Set<ShortcutId> = withContext(Dispatchers.IO) { ExistingIdsLambda(this@ShortcutIndexRepository, ids)().toSet() }

    /** True when cached platforms were scanned by an older scanner and not all of them failed last time. */
    suspend fun hasStaleRetroCache(): Boolean = withContext(Dispatchers.IO) { HasStaleRetroCacheLambda(this@ShortcutIndexRepository)() }

    /** Number of local (not remote-source) shortcuts of [type]. */
    suspend fun gameCount(type: ShortcutEntityType): Int = withContext(Dispatchers.IO) { GameCountLambda(this@ShortcutIndexRepository, type)() }

    /** The id at [index] among the local shortcuts of [type], in table order. */
    suspend fun randomGameIdAt(index: Int, type: ShortcutEntityType): ShortcutId? = withContext(Dispatchers.IO) { dao.entityIdAt(type, index) }

    /** Number of all shortcut rows. */
    suspend fun runtimeEntityCount(): Int = withContext(Dispatchers.IO) { dao.countAllEntities() }

    suspend fun runtimeRetroCount(): Int = withContext(Dispatchers.IO) { dao.countRetroRows() }

    suspend fun runtimePlatformCount(): Int = withContext(Dispatchers.IO) { dao.getRetroSyncState() }

    /**
     * The platform id is passed to the DAO as the package key for the count.
     */
    suspend fun runtimeRetroCountByPlatform(platformId: String): Int = withContext(Dispatchers.IO) { dao.countRuntimeByPackage(platformId) }

    /** Stores the entity's runtime row, and its stored row for the types that keep one. */
    suspend fun addEntity(entity: ShortcutEntity) {
        // Both writes run in one IO block. The backup flush below is requested only after both
        // have finished.
        withContext(Dispatchers.IO) {
            // The conversion returns null for types that have no runtime row, and those types are
            // skipped. Existing runtime rows are overwritten by the upsert.
            entity.toRuntimeShortcutEntityTable()?.let { dao.upsertRuntimeEntity(it) }
            // Only types that keep a stored row produce one here; for the rest the conversion
            // returns null.
            entity.toStoredShortcutEntityTable()?.let { dao.insertStoredEntity(it) }
        }
        databaseBackupManager.requestFlush()
    }

    /**
     * An update is the same write as an add, because the runtime row is upserted.
     */
    suspend fun updateEntity(entity: ShortcutEntity) = addEntity(entity)

    suspend fun removeEntity(id: String) {
        withContext(Dispatchers.IO) {
            // Both the runtime and the stored row are deleted, so the id is gone from every table
            // this repository reads entities from.
            dao.deleteRuntimeEntity(id)
            dao.deleteStoredEntity(id)
        }
        // Without this eviction, a later resolve of the same id could reuse runtime state from the
        // removed shortcut.
        runtimeResolver.evictCachedRuntime(id)
        databaseBackupManager.requestFlush()
    }

    suspend fun removeByPackage(packageName: String) {
        // The ids are collected first. Each removeEntity call requests its own backup flush, so n
        // ids trigger n flush requests.
        idsForPackage(packageName).forEach { id ->
            removeEntity(id.value)
            // Metadata is removed after the entity, so removeEntity alone leaves the metadata row
            // behind.
            metadataStore.removeMetadata(id.value)
        }
    }

    suspend fun removeRetroGames(ids: Set<ShortcutId>) {
        // An empty set returns at once, with no IO work and no flush request.
        if (ids.isEmpty()) return
        withContext(Dispatchers.IO) { RemoveRetroGamesLambda(this@ShortcutIndexRepository, ids)() }
        databaseBackupManager.requestFlush()
    }

    /** Ids the canonicalizer does not treat as retro ids are used unchanged. */
    suspend fun canonicalize(key: String): ShortcutId {
        val id = ShortcutId.of(key)
        // Example: when isRetroId reports "abc" as not a retro key, the result is
        // ShortcutId.of("abc") and the canonicalizer's canonicalize is not called.
        if (!idCanonicalizer.isRetroId(key)) return id
        // When the canonicalizer's map has no entry for the id, the id itself is returned.
        return idCanonicalizer.canonicalize(listOf(id))[id] ?: id
    }

    suspend fun canonicalIds(ids: Set<ShortcutId>): Set<ShortcutId> {
        // Only retro ids are sent to the canonicalizer; the other ids keep their value.
        val retroIds = ids.filter { idCanonicalizer.isRetroId(it.value) }
        // With no retro ids, the input set itself is returned rather than a copy.
        if (retroIds.isEmpty()) return ids
        val canonical = idCanonicalizer.canonicalize(retroIds)
        // LinkedHashSet keeps the input order. Ids that map to the same canonical id merge, so {a,
        // b} with both mapping to c gives {c}, which is smaller than the input.
        return ids.mapTo(LinkedHashSet()) { canonical[it] ?: it }
    }

    /**
     * Internal so that code in this module holding the repository can build a platform item the
     * same way buildShortcutData builds any other item.
     */
    internal suspend fun platformShortcutData(platform: PlatformEntity, metadataRow: ShortcutMetadataTable?): ShortcutData {
        val metadata = metadataRow?.toShortcutMetadata() ?: SimpleMetadata()
        return ShortcutData(platform, metadata, runtimeResolver.resolve(platform, metadata))
    }

    // ---------------------------------------------------------------------------
    // Pipeline Internals
    // ---------------------------------------------------------------------------

    private suspend fun buildShortcutData(
        runtimeEntities: List<ShortcutEntity>,
        metadataMap: Map<ShortcutId, ShortcutMetadata>
    ): List<ShortcutData> {
        // Presized to the entity count. The output keeps the input's order and always has the same
        // size.
        val result = ArrayList<ShortcutData>(runtimeEntities.size)
        for (entity in runtimeEntities) {
            val id = ShortcutId.of(entity.id)
            // Metadata is looked up by ShortcutId.of(entity.id), so map keys must be built the
            // same way. A missing key falls back to defaults.
            val metadata = metadataMap[id] ?: SimpleMetadata()
            // resolve is a suspend call, made one entity at a time in list order.
            val runtime = runtimeResolver.resolve(entity, metadata)
            result += ShortcutData(entity, metadata, runtime)
        }
        return result
    }
}
