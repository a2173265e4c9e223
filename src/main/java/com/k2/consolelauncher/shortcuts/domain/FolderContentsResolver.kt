package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.sortKey
import com.k2.consolelauncher.core.model.FolderType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.net.URLEncoder

/**
 * Resolves the children of folders (regular, smart, ROM directory, platform and the virtual
 * game folders) into [ShortcutData] lists, joined with their runtime info.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FolderContentsResolver(
    val runtimeResolver: ShortcutRuntimeResolver,
    val dao: ShortcutDao,
    val browse: BrowsePagingRepository? = null,
    val smart: SmartFolderResolver? = null,
    val flatten: Flow<Boolean> = flowOf(false),
) {

    /**
     * Resolve the full child list for folder [folderId].
     */
    fun resolveChildren(folderId: String): Flow<List<ShortcutData>> {
        // Platform ids are matched by prefix before the folder-type lookup, so they never reach
        // the when branches below.
        if (folderId.startsWith("platform_")) {
            // A change in the flatten setting restarts the platform flow with the new value;
            // flatMapLatest cancels the previous one.
            return flatten.flatMapLatest { shallow ->
                platformChildrenFlow(this, folderId, shallow)
            }
        }
        return when (ShortcutId.of(folderId).folderTypeOf()) {
            FolderType.AndroidGames -> {
                dao.gameApps().flatMapLatest { gameAppRows ->
                    dao.metadataFlowBatch(gameAppRows.map { it.id }.toSet())
                        .map { metadataRows ->
                            val metadataMap = metadataRows.associateTo(LinkedHashMap<ShortcutId, ShortcutMetadata>()) {
                                it.id to it.toShortcutMetadata()
                            }
                            resolved(gameApps(gameAppRows, metadataMap))
                        }
                }
            }
            FolderType.RecentlyPlayed -> resolveRecentlyPlayedChildren()
            FolderType.AllGames -> {
                combine(
                    dao.gameApps(),
                    dao.retroCandidates(),
                ) { gameAppRows, retroRows ->
                    gameAppRows to retroRows
                }.flatMapLatest { (gameAppRows, retroRows) ->
                    dao.metadataFlowBatch((gameAppRows + retroRows).map { it.id }.toSet())
                        .map { metadataRows ->
                            allGamesSortedByTitle(gameAppRows, retroRows, metadataRows)
                        }
                }
            }
            FolderType.Smart -> {
                smart?.membersFlow(ShortcutId.of(folderId)) ?: flowOf(emptyList())
            }
            FolderType.RomDir -> {
                val system = ShortcutId.of(folderId).romDirFirstPart()
                if (system != null) {
                    val directory = ShortcutId.of(folderId).romDirSecondPart()
                    // A missing first part falls back to the empty directory string.
                    resolveRomFolderChildren(system, directory ?: "")
                } else {
                    flowOf(emptyList())
                }
            }
            // Regular folders, including ids without a folder type.
            else -> {
                // The cached child id list drives the query; each new list replaces the previous
                // children flow.
                dao.folderChildIds(folderId).flatMapLatest { childIds -> childrenOf(childIds) }
            }
        }
    }

    /**
     * Preview variant of [resolveChildren]: emits at most [limit] children, ordered by
     * [sortType] where the folder kind supports it. A non-positive [limit] yields an empty list.
     */
    fun resolveChildrenLimited(
        folderId: String,
        limit: Int,
        sortType: SortType,
    ): Flow<List<ShortcutData>> {
        // Zero or negative limits short-circuit here, so take(limit) below only sees positive
        // values.
        if (limit <= 0) return flowOf(emptyList())
        val useBrowse = browse
        if (folderId.startsWith("platform_")) {
            // Only Default and Alphabetical can use the browse head; other sort types always read
            // the SQL preview with sortType.name.
            val wantOrdered = sortType == SortType.Default || sortType == SortType.Alphabetical
            val previewRows = dao.platformPreviewEntities(limit, folderId, sortType.name)
            // Once the browse repository's keys are ready, its ordering replaces the SQL preview.
            val orderedRows = if (useBrowse != null && wantOrdered) {
                // distinctUntilChanged keeps a repeated "ready" value from restarting the inner
                // flow; flatMapLatest drops the SQL preview once keys turn ready.
                useBrowse.keysReady.distinctUntilChanged().flatMapLatest { ready ->
                    if (ready) {
                        useBrowse.platformHeadFlow(folderId, limit)
                    } else {
                        previewRows
                    }
                }
            } else {
                previewRows
            }
            return orderedRows.map { rows ->
                resolved(rows.map { it.toShortcutEntity() to SimpleMetadata() })
            }
        }
        return when (ShortcutId.of(folderId).folderTypeOf()) {
            FolderType.AndroidGames -> {
                dao.gameApps().flatMapLatest { gameAppRows ->
                    dao.metadataFlowBatch(gameAppRows.map { it.id }.toSet())
                        .map { metadataRows ->
                            val metadataMap = metadataRows.associateTo(LinkedHashMap<ShortcutId, ShortcutMetadata>()) {
                                it.id to it.toShortcutMetadata()
                            }
                            resolved(gameApps(gameAppRows, metadataMap).take(limit))
                        }
                }
            }
            FolderType.RecentlyPlayed -> {
                resolveRecentlyPlayedChildren().map { it.take(limit) }
            }
            FolderType.AllGames -> {
                // The candidate pool holds at least 500 rows so the title sort picks the first
                // [limit] from a wider set than the limit alone; e.g. limit 10 still reads 500 per
                // query.
                val poolSize = maxOf(limit, 500)
                val gameAppsFlow = dao.gameApps()
                val legacyCandidates = combine(
                    dao.retroCandidates(poolSize),
                    dao.retroSizedCandidates(poolSize),
                ) { retroCap, retroSized ->
                    (retroCap + retroSized).distinctBy { it.id }
                }
                // Once the browse repository's keys are ready, its candidates replace the legacy pool.
                val retroCandidates = if (useBrowse != null) {
                    useBrowse.keysReady.distinctUntilChanged().flatMapLatest { ready ->
                        if (ready) {
                            useBrowse.gameHeadFlow(limit)
                        } else {
                            legacyCandidates
                        }
                    }
                } else {
                    legacyCandidates
                }
                combine(gameAppsFlow, retroCandidates) { gameAppRows, retroRows ->
                    gameAppRows to retroRows
                }.flatMapLatest { (gameAppRows, retroRows) ->
                    dao.metadataFlowBatch((gameAppRows + retroRows).map { it.id }.toSet())
                        .map { metadataRows ->
                            allGamesSortedByTitle(gameAppRows, retroRows, metadataRows).take(limit)
                        }
                }
            }
            FolderType.Smart -> {
                (smart?.membersFlow(ShortcutId.of(folderId)) ?: flowOf(emptyList()))
                    .map { children -> sortChildren(children, sortType).take(limit) }
            }
            FolderType.RomDir -> {
                // An id with no second part has no system, so the preview is empty.
                val system = ShortcutId.of(folderId).romDirFirstPart() ?: return flowOf(emptyList())
                val directory = ShortcutId.of(folderId).romDirSecondPart()
                dao.romFolderPreview(system, directory ?: "").flatMapLatest { rows ->
                    val children = resolved(rows.map { it.toShortcutEntity() to SimpleMetadata() })
                    flowOf(sortChildren(children, sortType).take(limit))
                }
            }
            // Regular folders, including ids without a folder type.
            else -> {
                dao.folderChildIds(folderId).flatMapLatest { childIds ->
                    childrenOf(childIds).map { children -> sortChildren(children, sortType).take(limit) }
                }
            }
        }
    }

    /** Members of the ROM directory group [directory] under [system]. */
    fun resolveRomFolderChildren(system: String, directory: String): Flow<List<ShortcutData>> =
        combine(
            dao.metadataForSystem(system),
            dao.romFolderMembers(system, directory),
        ) { systemRows, memberRows ->
            systemRows to memberRows
        }.flatMapLatest { (systemRows, memberRows) ->
            val metadataMap = systemRows.associate {
                it.id to it.toShortcutMetadata()
            }
            // Metadata covers the whole system, while members come only from the directory;
            // members without metadata get SimpleMetadata.
            flowOf(memberRows.map { retroData(it, metadataMap) })
        }

    private fun resolveRecentlyPlayedChildren(): Flow<List<ShortcutData>> =
        dao.recentlyPlayed().flatMapLatest { recentRows ->
            dao.metadataFlowBatch(recentRows.map { it.id }.toSet())
                .map { metadataRows ->
                    val metadataMap = metadataRows.associate {
                        it.id to it.toShortcutMetadata()
                    }
                    // Output keeps the order of recentlyPlayed rows.
                    recentRows.map { retroData(it, metadataMap) }
                }
        }

    /** Keeps the rows that the runtime resolver reports as games, paired with their metadata. */
    suspend fun gameApps(
        rows: List<RuntimeShortcutEntityTable>,
        metadataMap: LinkedHashMap<ShortcutId, ShortcutMetadata>,
    ): List<Pair<ShortcutEntity, ShortcutMetadata>> =
        rows.mapNotNull { row ->
            val entity = row.toShortcutEntity()
            // Rows without stored metadata fall back to SimpleMetadata, so every row still reaches
            // isGame.
            val metadata = metadataMap[ShortcutId.of(entity.id)] ?: SimpleMetadata()
            // Rows that isGame rejects are dropped, so the result can be shorter than [rows].
            if (runtimeResolver.isGame(entity, metadata)) entity to metadata else null
        }

    /**
     * Pairs each entry with its runtime info, keeping input order and size.
     */
    suspend fun resolved(entries: List<Pair<ShortcutEntity, ShortcutMetadata>>): List<ShortcutData> =
        entries.map { (entity, metadata) ->
            ShortcutData(entity, metadata, runtimeResolver.resolve(entity, metadata))
        }

    /** Retro rows followed by the Android games, sorted by the title sort key. */
    suspend fun allGamesSortedByTitle(
        gameAppRows: List<RuntimeShortcutEntityTable>,
        retroRows: List<RuntimeShortcutEntityTable>,
        metadataRows: List<ShortcutMetadataTable>,
    ): List<ShortcutData> {
        // A duplicated shortcut id in metadataRows keeps the last row's metadata.
        val metadataMap = metadataRows.associateTo(LinkedHashMap<ShortcutId, ShortcutMetadata>()) {
            it.id to it.toShortcutMetadata()
        }
        val games = gameApps(gameAppRows, metadataMap)
        val resolvedGames = resolved(games)
        val retroData = retroRows.map { row ->
            val entity = row.toShortcutEntity()
            val meta = metadataMap[ShortcutId.of(entity.id)] ?: SimpleMetadata()
            val runtime = runtimeResolver.resolve(entity, meta)
            ShortcutData(entity, meta, runtime)
        }
        // Each sort key is computed once before sorting.
        return (retroData + resolvedGames)
            .map { it to sortKey(it.runtimeInfo.displayTitle) }
            .sortedBy { it.second }
            .map { it.first }
    }

    fun childrenOf(ids: List<String>): Flow<List<ShortcutData>> {
        // The set removes duplicates only for the queries; ordering and repeats still come from
        // [ids].
        val idSet = ids.toSet()
        return combine(
            dao.entitiesFlow(idSet),
            dao.metadataFlowBatch(idSet),
        ) { entityRows, metadataRows ->
            val metadataMap = metadataRows.associate {
                it.id to it.toShortcutMetadata()
            }
            val rowsById = entityRows.associateBy { it.toShortcutEntity().id }
            // Output follows the order of [ids], not the database order; ids with no entity row
            // are dropped and a duplicated id repeats its row.
            ids.mapNotNull { rowsById[it] }.map { retroData(it, metadataMap) }
        }
    }

    suspend fun retroData(
        row: RuntimeShortcutEntityTable,
        metadataMap: Map<ShortcutId, ShortcutMetadata>,
    ): ShortcutData {
        val entity = row.toShortcutEntity()
        val metadata = metadataMap[ShortcutId.of(entity.id)] ?: SimpleMetadata()
        val runtime = runtimeResolver.resolve(entity, metadata)
        return ShortcutData(entity, metadata, runtime)
    }

    /** Folder entry for the ROM directory group [directory] under [system]. */
    suspend fun romFolderData(system: String, directory: String): ShortcutData {
        val folderId = "romdir_${
            URLEncoder.encode(
                system,
                "UTF-8",
            )
        }|${URLEncoder.encode(directory, "UTF-8")}"
        val entity = FolderEntity(folderId)
        val metadata = FolderMetadata(CommonMetadata())
        val runtime = runtimeResolver.resolve(entity, metadata)
        return ShortcutData(entity, metadata, runtime)
    }

    /**
     * Sorted top-[limit] children of [upstream] for a folder preview.
     */
    fun resolvePreviewChildrenDataFlow(
        upstream: Flow<List<ShortcutData>>,
        sortType: SortType,
        limit: Int
    ): Flow<List<ShortcutData>> =
        upstream.map { children ->
            sortChildren(
                resolved = children,
                sortType = sortType
            ).take(limit)

        }

    /**
     * Resolves the ordered recently played ids into [ShortcutData], keeping
     * their order and skipping ids without a stored entity. Empty when
     * [recentIds] is empty.
     */
    fun resolveRecentlyPlayedChildren(
        recentIds: Flow<List<ShortcutId>>
    ): Flow<List<ShortcutData>> =
        recentIds.flatMapLatest { ids ->
            if (ids.isEmpty()) {
                // Skips querying the DAO with an empty id set and emits a single empty list.
                flowOf(emptyList())
            } else {
                // Only entries whose runtime info marks them as a game are kept.
                combine(
                    dao.entitiesFlow(ids.map { it.value }.toSet()),
                    dao.metadataFlowBatch(ids.map { it.value }.toSet())
                ) { rows, metas ->
                    val entitiesById = rows.associate { ShortcutId.of(it.id) to it.toShortcutEntity() }
                    // If two metadata rows share a shortcutId, associate keeps the last one.
                    val metadataById = metas.associate { it.id to it.toShortcutMetadata() }
                    // Iterating ids rather than rows keeps the recently played order, because the
                    // DAO result order is not relied on. A duplicate id in the list would produce
                    // the same entry twice.
                    ids.mapNotNull { id ->
                        val entity = entitiesById[id] ?: return@mapNotNull null
                        // A missing metadata row does not drop the entry. It falls back to default
                        // metadata instead.
                        val metadata = metadataById[id] ?: SimpleMetadata()
                        // Runtime info is re-resolved on every emission of either DAO flow.
                        val runtimeInfo = runtimeResolver.resolve(
                            entity = entity,
                            metadata = metadata
                        )
                        // Only entries whose isGame is exactly true are kept, so a null isGame
                        // drops the entry just like false does.
                        ShortcutData(
                            entity = entity,
                            metadata = metadata,
                            runtimeInfo = runtimeInfo
                        ).takeIf { it.runtimeInfo.isGame == true }
                    }
                }
            }
        }

    /**
     * [resolveRecentlyPlayedChildren] capped to the first [limit] entries.
     */
    fun resolveRecentlyPlayedChildrenLimited(
        upstream: Flow<List<ShortcutData>>,
        limit: Int
    ): Flow<List<ShortcutData>> =
        upstream.map { it.take(limit) }

    /**
     * Orders (id, last-played time) pairs newest-first and keeps the ids.
     */
    fun resolveRecentlyPlayedFolder(
        lastPlayed: List<Pair<ShortcutId, Long>>
    ): List<ShortcutId> =
        lastPlayed.sortedByDescending { it.second }.map { it.first }

    // ---- from FolderContentsResolverAndroidGameFolder.kt ----
    /**
     * Resolves the **All Games** system folder: a single sorted list of everything the classifier
     * marked as a game.
     *
     * Each app in [apps] is classified by [ShortcutRuntimeResolver] against its metadata from
     * [metaMap] (default metadata when none is stored). The ids of apps resolved as games are added
     * to [ids], which are then sorted and mapped to the matching entries of [children]. Ids without
     * a matching entry are skipped.
     */
    internal suspend fun resolveAndroidGameFolder(
        ids: MutableList<ShortcutId>,
        apps: List<AppEntity>,
        children: List<ShortcutEntity>,
        metaMap: Map<ShortcutId, ShortcutMetadata>,
    ): List<ShortcutEntity> {
        // App-derived games, resolved against effective metadata.
        for (appEntity in apps) {
            val meta = metaMap[ShortcutId.of(appEntity.id)] ?: SimpleMetadata()
            // Only an explicit true counts; a null or false isGame leaves the app out of the folder.
            if (runtimeResolver.resolve(appEntity, meta).isGame == true) {
                ids.add(ShortcutId.of(appEntity.id))
            }
        }
        val byId = children.associateBy { ShortcutId.of(it.id) }
        // Sorting by id value keeps the order stable across calls; ids listed twice appear twice, and
        // ids with no child entry are dropped.
        return ids.sortedBy { it.value }.mapNotNull { byId[it] }
    }

    // ---- from FolderContentsResolverPlatformChildren.kt ----
    /**
     * DAO-path resolution for the platform system folder: build a [ShortcutData] for every persisted
     * row (`RuntimeShortcutEntityTable`), classifying each via [ShortcutRuntimeResolver] using the
     * row's metadata if present or default metadata otherwise.
     *
     * Metadata rows with no corresponding RuntimeShortcutEntityTable are not included in the result.
     */
    internal suspend fun resolvePlatformChildren(
        entities: List<RuntimeShortcutEntityTable>,
        metadataRows: List<ShortcutMetadataTable>
    ): List<ShortcutData> {
        // Returning early skips building the metadata map when there is nothing to classify.
        if (entities.isEmpty()) return emptyList()
        // If two metadata rows share a shortcut id, associate keeps the last one.
        val metadataMap = metadataRows.associate { it.id to it.toShortcutMetadata() }
        return entities.map { table ->
            val entity = table.toShortcutEntity()
            // Metadata is looked up by the converted entity id, so a row whose id has no metadata
            // falls back to defaults.
            val meta = metadataMap[ShortcutId.of(entity.id)] ?: SimpleMetadata()
            ShortcutData(entity, meta, runtimeResolver.resolve(entity, meta))
        }
    }

    companion object {
        /**
         * Lowercased once per entry so the comparators reuse them.
         */
        fun lowerTitles(resolved: List<ShortcutData>): Array<String> =
            Array(resolved.size) { i -> resolved[i].runtimeInfo.displayTitle.lowercase() }

        fun sortChildren(resolved: List<ShortcutData>, sortType: SortType): List<ShortcutData> =
            when (sortType) {
                // Default keeps the incoming order unchanged.
                SortType.Default -> resolved
                SortType.Alphabetical -> {
                    val titles = lowerTitles(resolved)
                    // Index sort against the precomputed titles; stable, so equal titles keep
                    // input order.
                    resolved.indices.sortedBy { titles[it] }.map(resolved::get)
                }
                SortType.RecentlyAdded -> {
                    val titles = lowerTitles(resolved)
                    // Entities carry no creation time; the input follows insertion order, so a
                    // later index means added more recently.
                    resolved.indices
                        .sortedWith(
                            compareByDescending<Int> { it }
                                .thenBy { titles[it] },
                        )
                        .map(resolved::get)
                }
                SortType.RecentlyPlayed -> {
                    val titles = lowerTitles(resolved)
                    resolved.indices
                        .sortedWith(
                            compareByDescending<Int> { resolved[it].metadata.commonMetadata.lastPlayed }
                                .thenBy { titles[it] },
                        )
                        .map(resolved::get)
                }
                SortType.Auto -> {
                    // The tier is computed once per entry; lower tiers come first.
                    val tiers = IntArray(resolved.size) { autoSortTier(resolved[it].entity) }
                    // Tier 0 entries are ordered without their titles.
                    val titles = Array(resolved.size) { i ->
                        if (tiers[i] == 0) "" else resolved[i].runtimeInfo.displayTitle.lowercase()
                    }
                    resolved.indices
                        .sortedWith(
                            compareBy<Int> { tiers[it] }
                                .thenByDescending { if (tiers[it] == 0) it else null }

                                .thenBy { titles[it] },
                        )
                        .map(resolved::get)
                }
            }
    }
}

/**
 * Children of the platform folder [platformId]: every game of the platform when [flat], otherwise
 * the games at the platform root followed by one folder entry per top-level ROM sub-folder.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun platformChildrenFlow(
    resolver: FolderContentsResolver,
    platformId: String,
    flat: Boolean,
): Flow<List<ShortcutData>> =
    resolver.dao.retroByPlatform(platformId).flatMapLatest { rows ->
        if (flat) {
            resolver.dao.metadataFlowBatch(rows.map { it.id }.toSet()).map { metadataRows ->
                val metadataMap = metadataRows.associate { it.id to it.toShortcutMetadata() }
                rows.map { resolver.retroData(it, metadataMap) }
            }
        } else {
            val paths = rows.map { it.romFolder }.filter { it.isNotEmpty() }.distinct()
            val rootRows = rows.filter { it.romFolder.isEmpty() }
            flow { romChildrenFlatMapLatest(paths to rootRows, "", resolver, platformId) }
        }
    }
