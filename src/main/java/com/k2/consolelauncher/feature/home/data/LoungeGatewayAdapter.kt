/*
 * Turns the shortcut index, appearance settings, friends list and play-time tracker into the flows
 * and values the Lounge reads. observeContent merges several streams with combine, so any upstream
 * change rebuilds the whole LoungeContent on the default dispatcher. Recent games and apps are
 * resolved from ids into ShortcutData through shortcutsDataFlow, each behind flatMapLatest so a
 * new id list cancels the previous lookup. buildCard separately turns one ShortcutData into a
 * LoungeCard with a Lounge view-state snapshot.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.FriendsManager
import com.k2.consolelauncher.feature.home.domain.LoungeCard
import com.k2.consolelauncher.feature.home.domain.LoungeContent
import com.k2.consolelauncher.feature.home.domain.LoungeFriend
import com.k2.consolelauncher.feature.home.domain.LoungeGateway
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Locale

/** Feeds the Lounge from the shortcut runtime. */
@OptIn(ExperimentalCoroutinesApi::class)
class LoungeGatewayAdapter(
    private val indexRepository: ShortcutIndexRepository,
    internal val folderContentsResolver: FolderContentsResolver,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val settingsRepository: SettingsRepository,
    private val imageService: ShortcutImageService,
    internal val mainScreenGateway: MainScreenGateway,
    private val friendsManager: FriendsManager,
    private val playTimeTracker: PlayTimeTracker,
) : LoungeGateway {

    /**
     * The sort, count and null arguments are fixed, so every Lounge card gets default sorting;
     * only the view type, single-row flag and optional platform title vary per call.
     */
    suspend fun buildCard(shortcutData: ShortcutData, viewType: ShortcutViewType, streamSingleRow: Boolean, platformTitle: String?) = LoungeCard(
        shortcutData,
        buildViewStateSnapshot(
            shortcutData,
            viewType,
            streamSingleRow,
            0,
            SortType.Default,
            null,
            TileSlotScreen(MediaScreen.Lounge),
        ),
        platformTitle,
    )

    override fun observeContent(): Flow<LoungeContent> {
        val recent = indexRepository.recentlyPlayedGameIdsFlow(MAX_RECENT)
            .flatMapLatest { ids -> dataInOrder(ids) }
        // distinctUntilChanged stops unrelated appearance changes from re-triggering combine.
        val compact = settingsRepository.appearanceFlow.map { it.showShortcutAppBadge }.distinctUntilChanged()
        // editVersionState is combined only to force a new emission when images are edited; its
        // value is discarded. Nothing is emitted until every source has produced at least once.
        return combine(recent, platformRows(indexRepository.platformShortcutDataFlow()), appData(), compact, imageService.editVersionState) { recentRows, platforms, apps, compactCards, _ ->
            combineContent(recentRows, platforms, apps, compactCards)
        }.flowOn(Dispatchers.Default)
    }

    private fun appData(): Flow<List<ShortcutData>> =
        indexRepository.appAndShortcutEntitiesFlow()
            .flatMapLatest { entities ->
                val ids = entities.filterIsInstance<AppEntity>()
                    .map { ShortcutId.of(it.id) }
                    .take(MAX_APPS)
                    .toSet()
                // An empty id set short-circuits to an empty list instead of querying the
                // repository.
                if (ids.isEmpty()) {
                    flowOf(emptyList())
                } else {
                    // Hidden apps are dropped after the query, so the list can hold fewer than
                    // MAX_APPS entries; titles sort case-insensitively with Locale.ROOT so the
                    // order does not shift with the device language.
                    indexRepository.shortcutsDataFlow(ids).map { rows ->
                        rows
                            .filter { it.metadata.commonMetadata.hidden.not() }
                            .sortedBy { it.runtimeInfo.displayTitle.lowercase(Locale.ROOT) }
                    }
                }
            }

    /** Loads the data for [ids], keeping the order of [ids]. */
    private fun dataInOrder(ids: List<ShortcutId>): Flow<List<ShortcutData>> =
        if (ids.isEmpty()) {
            flowOf(emptyList())
        } else {
            // The repository takes a set, which loses the recency order, so the rows are re-sorted
            // against the original list.
            indexRepository.shortcutsDataFlow(ids.toSet()).map { rows -> rows.toOrderedList(ids) }
        }

    override fun observeFriends(): Flow<List<LoungeFriend>> = FriendsOnlineFlow(friendsManager.friendsListFlow)

    /**
     * The total play time up to the current time.
     */
    override suspend fun playMillis(gameId: String): Long = playTimeTracker.totalFor(System.currentTimeMillis(), gameId).millis

    /**
     * Walks ids in order and picks the first matching row for each: ids [B, A, C] with rows [A, B]
     * give [B, A], and C is dropped because it has no row. A repeated id yields the same row
     * twice.
     */
    private fun List<ShortcutData>.toOrderedList(ids: List<ShortcutId>): List<ShortcutData> {
        val sorted = mutableListOf<ShortcutData>()
        for (id in ids) firstOrNull { it.entity.id == id.value }?.let { sorted.add(it) }
        return sorted
    }

    companion object {
        /**
         * MAX_RECENT caps the recently played query; MAX_APPS caps how many app ids are looked up,
         * taken in the order the index emits them.
         */
        private const val MAX_RECENT = 12
        private const val MAX_APPS = 80
    }
}
