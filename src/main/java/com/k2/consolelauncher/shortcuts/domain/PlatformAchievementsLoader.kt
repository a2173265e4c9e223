package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.mapAsync
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches RetroAchievements game ids and per-user progress for the ROMs under a
 * launcher folder and caches the progress in [RetroAchievementsHandler]. Does nothing
 * when the handler provides no [RetroAchievements] client.
 *
 * Achievement-id resolution order: (1) the saved [RetroMetadata.retroAchievementId],
 * otherwise (2) one bulk lookup per console. Ids resolved in (2) are written back into
 * metadata so step (1) resolves them next run.
 */
class PlatformAchievementsLoader(
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val metadataStore: ShortcutMetadataStore,
    private val platformRepository: RetroPlatformRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val indexRepository: ShortcutIndexRepository
) {

    // Walks the folder tree breadth-first starting at `folderId` and collects every RetroEntity
    // found, keyed by id. Platforms contribute their ROMs; folders queue their folder and
    // platform children.
    private suspend fun collectRetroEntities(folderId: String): List<RetroEntity> {
        val collected = LinkedHashMap<ShortcutId, RetroEntity>()

        // A FIFO queue via removeFirst, so folders are visited breadth-first.
        val queue = ArrayDeque<ShortcutId>().apply { addLast(ShortcutId.of(folderId)) }
        val seen = LinkedHashSet<ShortcutId>()
        while (queue.isNotEmpty()) {
            val id = queue.removeFirst()
            // A folder reachable through several parents, or through a cycle in childIds, is
            // expanded only once.
            if (!seen.add(ShortcutId.of(id.value))) continue

            // Ids carrying a ROM-directory target are answered straight from the index rather than
            // through getEntity.
            val romDirTarget = id.romDirSecondPart()
            if (romDirTarget != null) {
                val romDir = id.romDirFirstPart().orEmpty()
                val entities = indexRepository.retroEntitiesUnderFolder(romDirTarget, romDir)
                entities.forEach {
                    // Keyed by id, so a ROM reached by several paths is kept once, in first-seen
                    // order, holding the last entity stored.
                    collected[ShortcutId.of(it.id)] = it
                }
                continue
            }

            val entity = indexRepository.getEntity(id.value) ?: continue

            when (entity) {
                is PlatformEntity -> {
                    val retroEntities = indexRepository.retroEntitiesByPlatform(entity.id)
                    retroEntities.forEach {
                        collected[ShortcutId.of(it.id)] = it
                    }
                }
                is FolderEntity -> {
                    val metadata = indexRepository.getMetadata(entity.id) as? FolderMetadata
                    if (metadata != null && metadata.childIds.isNotEmpty()) {
                        val subDirChildren = metadata.childIds.toSet()
                        indexRepository.entitiesByIds(subDirChildren).forEach { child ->
                            if (child is RetroEntity) {
                                collected[ShortcutId.of(child.id)] = child
                            } else if (child is FolderEntity || child is PlatformEntity) {
                                // Only folders and platforms are queued; other child kinds are
                                // dropped.
                                queue.addLast(ShortcutId.of(child.id))
                            }
                        }
                    }
                }
                is RetroEntity -> {
                    collected[ShortcutId.of(entity.id)] = entity
                }
                else -> {}
            }
        }

        return collected.values.toList()
    }

    // ROMs that need an RA gameId looked up: bulk per console for the given ROMs. No-ops fast
    // when there is nothing to resolve, so callers may invoke it unconditionally.
    private suspend fun lookupAchievementIds(
        entities: List<RetroEntity>,
        metadataById: Map<ShortcutId, ShortcutMetadata>,
        achievements: RetroAchievements
    ): Map<ShortcutId, Long> {
        if (entities.isEmpty()) return emptyMap()
        // Bulk lookup per console, matched by the titles the runtime resolver produces.
        val platformIdToConsoleId = indexRepository.currentPlatformEntities().associateBy { ShortcutId.of(it.id) }

        // Groups by the whole console-id list, so platforms sharing the same list share one bulk
        // request.
        val entitiesByConsole = entities.groupBy { entity ->
            val platformEntity = platformIdToConsoleId[ShortcutId.of(entity.platformId)]
            if (platformEntity != null) {
                platformRepository.getPlatformInfo(platformEntity.shortName)?.platform?.retroAchievementsConsoleIdList
                    ?: emptyList()
            } else {
                emptyList()
            }
        }.filterKeys { it.isNotEmpty() }

        val groupResults = entitiesByConsole.entries.mapAsync { (consoleId, consoleEntities) ->
            try {
                val titles = consoleEntities.associateWith {
                    // ROMs without metadata still get a display title, resolved from empty
                    // metadata.
                    val metadata = metadataById[ShortcutId.of(it.id)] ?: SimpleMetadata()
                    val runtime = runtimeResolver.resolve(it, metadata)
                    runtime.displayTitle
                }
                // Matching is by exact display title; ROMs whose title is absent from the response
                // stay unresolved. Two ROMs with the same title on one console get the same game
                // id.
                val gameIdsByTitle = achievements.getGameIds(consoleId, titles.values.toList())
                titles.mapNotNull { (entity, title) ->
                    gameIdsByTitle[title]?.let { gameId ->
                        ShortcutId.of(entity.id) to gameId
                    }
                }
            } catch (e: Exception) {
                emptyList()
            }
        }

        val allResolved = groupResults.flatten()
        // toMap keeps the last pair for a repeated id.
        return allResolved.toMap()
    }

    // Resolves + records achievement ids and (for RA users) per-user progress for `folderId`'s ROMs.
    suspend fun loadAchievementsForFolder(
        folderId: String
    ) {
        withContext(Dispatchers.IO) {
            // Without a client nothing is looked up, written or fetched.
            val achievements = retroAchievementsHandler.achievements ?: return@withContext

            // Units under this folder, honoring subdirectories.
            val retroEntities = collectRetroEntities(folderId)
            if (retroEntities.isEmpty()) return@withContext

            // 1. Resolve achievement ids: saved id first, bulk lookup for the rest.
            val metadataById = indexRepository.metadataByIds(retroEntities.map { ShortcutId.of(it.id) }.toSet())
            val gameIds = mutableMapOf<ShortcutId, Long>()
            val unresolved = mutableListOf<RetroEntity>()
            retroEntities.forEach { entity ->
                val metadata = metadataById[ShortcutId.of(entity.id)] as? RetroMetadata
                // A saved id that does not parse as a Long is treated as missing and looked up
                // again.
                val savedId = metadata?.retroAchievementId?.toLongOrNull()
                if (savedId != null) {
                    gameIds[ShortcutId.of(entity.id)] = savedId
                } else {
                    unresolved.add(entity)
                }
            }

            // Bulk-resolve the rest and write each id back to metadata for future launches.
            val resolved = lookupAchievementIds(unresolved, metadataById, achievements)
            resolved.forEach { (id, gameId) ->
                metadataStore.saveMetadata(id.value) { ShortcutEditService.toRetroMetadata(it).copy(retroAchievementId = gameId.toString()) }
            }

            // Resolved entries win over saved ones for the same key, though the two sets of keys
            // do not overlap here. Game ids may repeat when several ROMs map to one game.
            val unlocked = (gameIds + resolved).values.toList()
            if (unlocked.isEmpty()) return@withContext

            // 2. Fetch per-user progress for the game ids whose progress the handler has not cached yet.
            val idsToFetch = unlocked.filterNot { it in retroAchievementsHandler.progressCache }
            if (idsToFetch.isEmpty()) return@withContext

            try {
                val progress = achievements.loadUserGamesProgress(idsToFetch)
                if (progress != null) {
                    // A null result leaves the cache unchanged, so those ids are requested again
                    // next call.
                    retroAchievementsHandler.progressCache.putAll(progress)
                }
            } catch (e: Exception) {
                // A failed progress fetch is swallowed, so callers see a normal return.
                return@withContext
            }
        }
    }

}
