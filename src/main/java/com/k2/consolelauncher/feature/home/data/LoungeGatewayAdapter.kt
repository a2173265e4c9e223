package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.FriendsManager
import com.k2.consolelauncher.feature.home.domain.LoungeCard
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
    private val folderContentsResolver: FolderContentsResolver,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val settingsRepository: SettingsRepository,
    private val imageService: ShortcutImageService,
    private val mainScreenGateway: MainScreenGateway,
    private val friendsManager: FriendsManager,
    private val playTimeTracker: PlayTimeTracker,
) : LoungeGateway {

    /**
     * The card always uses sort position 0, the default sort, and the Lounge tile slot.
     */
    suspend fun card(data: ShortcutData, viewType: ShortcutViewType, compact: Boolean, platform: String) = LoungeCard(
        data,
        buildViewStateSnapshot.buildViewState(
            data,
            viewType,
            compact,
            0,
            SortType.Default,
            null,
            TileSlotScreen(MediaScreen.Lounge),
        ),
        platform,
    )

    override fun content(): Flow<List<LoungeCard>> {
        // flatMapLatest drops the data flow for the old id list whenever the recent list changes.
        val recent = indexRepository.recentlyPlayedGameIdsFlow(MAX_RECENT)
            .flatMapLatest { ids -> dataInOrder(ids) }
        val compact = settingsRepository.appearanceFlow.map { it.showShortcutAppBadge }.distinctUntilChanged()
        // The edit version is ignored as a value; each change of it rebuilds every card, so edited
        // shortcut images show up. Nothing is emitted until all five flows have emitted once.
        return combine(recent, platformRows(), appData(), compact, imageService.editVersionState) { recentRows, platforms, apps, compactCards, _ ->
            recentRows.map { card(it, ShortcutViewType.Grid, compactCards, "recent") } +
                platforms.map { card(it, ShortcutViewType.Grid, compactCards, "platform") } +
                apps.map { card(it, ShortcutViewType.Grid, compactCards, "app") }
        }.flowOn(Dispatchers.Default)
    }

    private fun platformRows(): Flow<List<ShortcutData>> =
        indexRepository.platformShortcutDataFlow().flatMapLatest { ids -> dataInOrder(ids) }

    private fun appData(): Flow<List<ShortcutData>> =
        indexRepository.appAndShortcutEntitiesFlow()
            .flatMapLatest { entities ->
                val ids = entities.filterIsInstance<AppEntity>()
                    .map { ShortcutId(it.shortcutId) }
                    .take(MAX_APPS)
                    .toSet()
                // With no ids, an empty list is emitted at once rather than asking the repository
                // for an empty set.
                if (ids.isEmpty()) {
                    flowOf(emptyList())
                } else {
                    indexRepository.shortcutsDataFlow(ids).map { rows ->
                        rows
                            .filter { it.runtimeInfo.hidden != true && it.metadata.flags().hidden.not() }
                            .sortedBy { it.runtimeInfo.title.lowercase(Locale.ROOT) }
                    }
                }
            }

    /** Loads the data for [ids], keeping the order of [ids]. */
    private fun dataInOrder(ids: List<ShortcutId>): Flow<List<ShortcutData>> =
        if (ids.isEmpty()) {
            flowOf(emptyList())
        } else {
            indexRepository.shortcutsDataFlow(ids.toSet()).map { rows -> rows.toOrderedList(ids) }
        }

    override fun friendsOnline(): Flow<Int> =
        friendsManager.friendsListFlow.map { friends -> friends.count { it.isOnline } }.distinctUntilChanged()

    /**
     * Records a play at the current time and returns the millis from that result.
     */
    override suspend fun playMillis(id: String): Long = playTimeTracker.recordPlay(System.currentTimeMillis(), id).millis

    private fun List<ShortcutData>.toOrderedList(ids: List<ShortcutId>): List<ShortcutData> {
        val sorted = mutableListOf<ShortcutData>()
        // Keeps the order of ids, not of rows; an id with no matching row is dropped, and a
        // repeated id adds the same row again. Each id scans the whole list, so cost is ids times
        // rows, at most 12 by 12 for recent.
        for (id in ids) firstOrNull { it.entity.id == id }?.let { sorted.add(it) }
        return sorted
    }

    companion object {
        private const val MAX_RECENT = 12
        private const val MAX_APPS = 80
    }
}
