/*
 * Adapts repositories and services to the home screen's InfoGateway: category and focus flows pass
 * straight through, while grid cell geometry drives transitions and neighbour art prefetching. The
 * main path loads retro achievement progress. It resolves a game id from stored metadata or by
 * searching the platform's console ids by title, and writes a found id back to the shortcut. It
 * then reads progress from the handler's shared cache, or loads it and stores it there. Lookups on
 * that path run on the injected IO dispatcher.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.HomeGridCells
import com.k2.consolelauncher.feature.home.domain.InfoGateway
import com.k2.consolelauncher.feature.home.domain.TopArtPrefetch
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.feature.home.domain.transitionBetween
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService

import org.retroachivements.api.data.pojo.user.GetUserProgress

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class InfoGatewayAdapter(
    private val focusedSource: FocusedShortcutSource,
    private val indexRepository: ShortcutIndexRepository,
    private val viewStateUseCase: BuildShortcutViewStateUseCase,
    private val achievementsHandler: RetroAchievementsHandler,
    private val platformRepository: RetroPlatformRepository,
    private val editService: ShortcutEditService,
    private val gridCells: HomeGridCells,
    private val artPrefetch: TopArtPrefetch,
    private val playTimeTracker: PlayTimeTracker,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : InfoGateway {

    /**
     * The focus flow is read once at construction, so observeAll hands back that captured flow on
     * every call.
     */
    private val focusedShortcut = focusedSource.focusFlow

    override fun observeCategory(category: String) =
        indexRepository.shortcutData(category)

    override fun observeAll() = focusedShortcut

    override suspend fun recordPlay(key: Long, packageName: String) =
        playTimeTracker.addPlayTime(key, packageName)

    override fun getTopTransition(fromKey: String?, toKey: String?): TopTransition {
        // A null key, or one with no cell in the map, passes null to transitionBetween for that
        // side.
        val from = fromKey?.let { gridCells.cells[it] }
        val to = toKey?.let { gridCells.cells[it] }
        return transitionBetween(from, to)
    }

    override suspend fun prefetchNeighbourArt(key: String) {
        val current = gridCells.cells[key] ?: return
        // Two cells are neighbours when their row spans overlap and one begins at the other's
        // right or left edge, or their column spans overlap and one begins at the other's bottom
        // or top edge. For example, with the current cell at col 0, width 2, rows 0 to 1, a cell
        // at col 2 row 1 qualifies. A cell at col 2 row 2 touches only at a corner and fails both
        // tests.
        gridCells.cells
            // Cells on the same page that share an edge with the current cell
            .filter { (cellKey, cell) ->
                cellKey != key && current.page == cell.page &&
                    ((current.row < cell.row + cell.height && cell.row < current.row + current.height &&
                        (cell.col == current.col + current.width || cell.col + cell.width == current.col)) ||
                        (current.col < cell.col + cell.width && cell.col < current.col + current.width &&
                            (cell.row == current.row + current.height || cell.row + cell.height == current.row)))
            }
            .keys
            .map { ShortcutId.of(it) }
            .forEach { adjacentId ->
                val entity = indexRepository.getEntity(adjacentId.value) ?: return@forEach
                // Neighbours whose entity lookup returns null are skipped by the return@forEach
                // above.
                artPrefetch.prefetchTopArt(entity)
            }
    }

    /**
     * A null key emits a single null; otherwise the view state is built as a tile with the app
     * drawer location, default sort and badge depth 1.
     */
    override fun observeProgress(key: String?) =
        if (key == null) flowOf(null)
        else viewStateUseCase(
            id = key,
            viewType = ShortcutViewType.Tile,
            imageLocation = ShortcutLocation.AppDrawer,
            imageSortType = SortType.Default,
            badgeDepth = 1,
        )

    override suspend fun loadRetroProgress(data: ShortcutData?): GetUserProgress.Response.Progress? {
        // Carries the resolved id out of the IO block, so the cache write after it knows which id
        // to store and whether the progress came from a fresh load.
        data class ProgressResult(
            val gameId: Long,
            val progress: GetUserProgress.Response.Progress?,
            val isNewlyLoaded: Boolean
        )

        // Null input or a non-retro entity returns null before switching dispatcher.
        data ?: return null
        val entity = data.entity as? RetroEntity ?: return null

        return withContext(ioDispatcher) {
            val achievements = achievementsHandler.achievements ?: return@withContext null
            val platform = indexRepository.getEntity(entity.platformId) as? PlatformEntity
                ?: return@withContext null
            val platformInfo = platformRepository.getPlatformInfo(platform.shortName) ?: return@withContext null

            val platformGameIds = platformInfo.platform.retroAchievementsConsoleIdList
            // An id stored in the metadata wins; a missing or non-numeric value becomes null and
            // starts the title search.
            var gameId = (data.metadata as? RetroMetadata)?.retroAchievementId?.toLongOrNull()
            if (gameId == null) {
                // Console ids are tried in list order, and the first match ends the search.
                for (id in platformGameIds) {
                    gameId = achievements.getGameId(id, data.runtimeInfo.displayTitle)
                    if (gameId != null) break
                }
                // Store the resolved game id on the shortcut once a match was found.
                if (gameId != null) {
                    // The resolved id is written back as the retroAchievementId, so later calls can read
                    // it from the metadata and skip this search.
                    editService.setRetroAchievementId(data.entity.id, gameId.toString())
                }
            }

            val resolvedId = gameId ?: return@withContext null
            val cachedProgress = achievementsHandler.progressCache[resolvedId]

            if (cachedProgress != null) {
                ProgressResult(resolvedId, cachedProgress, isNewlyLoaded = false)
            } else {
                // A null result or missing entry gives null progress with isNewlyLoaded false, so
                // nothing is cached and the next call tries the load again.
                val loaded = achievements.loadUserGamesProgress(listOf(resolvedId))?.get(resolvedId)
                ProgressResult(resolvedId, loaded, isNewlyLoaded = (loaded != null))
            }
        }.also { result ->
            if (result?.isNewlyLoaded == true) {
                // This runs after withContext returns, on the caller's context. The !! holds
                // because isNewlyLoaded is true only when the loaded progress was non-null.
                achievementsHandler.progressCache[result.gameId] = result.progress!!
            }
        }?.progress
    }
}
