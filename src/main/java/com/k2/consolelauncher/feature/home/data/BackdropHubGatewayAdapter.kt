package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.BackdropHub
import com.k2.consolelauncher.feature.home.domain.BackdropHubGateway
import com.k2.consolelauncher.feature.home.domain.BackdropHubSource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Live composition of [BackdropHubGateway]: shelf + resolved source of the elected shortcut. */
class BackdropHubGatewayAdapter(
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val folderContentsResolver: FolderContentsResolver,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val settingsRepository: SettingsRepository,
    private val imageService: ShortcutImageService,
) : BackdropHubGateway {

    /**
     * Emits BackdropHub.EMPTY when the elected shortcut is missing or is not a retro, platform or
     * folder entity. A retro entity resolves to its platform, while platform and folder entities
     * resolve to their own shortcut id.
     */
    override fun hub(electedShortcutId: ShortcutId): Flow<BackdropHub> {
        // Scope whose children make up the shelf.
        val sourceId: Flow<ShortcutId?> = shortcutIndexRepository.shortcutData(electedShortcutId.value)
            .map { data ->
                when (val entity = data?.entity) {
                    null -> null
                    is RetroEntity -> ShortcutId.of(entity.platformId)
                    is PlatformEntity -> ShortcutId.of(entity.id)
                    is FolderEntity -> ShortcutId.of(entity.id)
                    else -> null
                }
            }
            .distinctUntilChanged()
        // flatMapLatest cancels the previous hub flow whenever the source id changes, so a stale
        // parent never emits after a switch. distinctUntilChanged above keeps repeat ids from
        // restarting that flow.
        return sourceId.flatMapLatest { id ->
            if (id == null) flowOf(BackdropHub.EMPTY) else hubFor(id, electedShortcutId)
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Nothing is emitted until each of the four combined flows has emitted once. A later emission
     * from any of them, including an image edit version bump whose value is ignored, rebuilds the
     * whole hub.
     */
    private fun hubFor(parentId: ShortcutId, electedShortcutId: ShortcutId): Flow<BackdropHub> = combine(
        shortcutIndexRepository.shortcutData(parentId.value),
        folderContentsResolver.resolveChildrenLimited(
            parentId.value,
            limit = HUB_SHELF_CANDIDATE_POOL,
            sortType = SortType.RecentlyPlayed,
        ),
        settingsRepository.appearanceFlow,
        imageService.editVersionState,
    ) { data, children, settings, _ ->
        val sourceShortcut = data ?: return@combine BackdropHub.EMPTY
        // The elected shortcut is left off its own shelf. Apps count only when they are known
        // games (isGame exactly true), so an unknown (null) state is excluded. Retro entries need no
        // install check. A child never played (lastPlayed of zero or less) is dropped.
        val candidates = children.filter { child ->
            val entity = child.entity
            // Because filtering happens after the fetch, the shelf can hold fewer than six items
            // even when the parent has more children. For example, if 12 are fetched and 7 fail
            // the filter, only 5 are shown.
            entity.id != electedShortcutId.value &&
                (entity is RetroEntity ||
                    ((entity is AppEntity || entity is ShortcutAppEntity) &&
                        child.runtimeInfo.isGame == true)) &&
                !child.metadata.commonMetadata.hidden &&
                child.metadata.commonMetadata.lastPlayed > 0
        }.sortedByDescending { it.metadata.commonMetadata.lastPlayed }.take(HUB_SHELF_ITEM_LIMIT)
        // The shelf and shortcutData are built from the same list, so they stay index-aligned.
        BackdropHub(
            source = BackdropHubSource(
                title = sourceShortcut.runtimeInfo.displayTitle,
                onPlatform = sourceShortcut.entity is PlatformEntity,
            ),
            shelf = candidates.map { child ->
                buildViewStateSnapshot(
                    child,
                    ShortcutViewType.Banner,
                    settings.showShortcutAppBadge,
                    0,
                    SortType.Default,
                    null,
                    TileSlotScreen(MediaScreen.Backdrop),
                )
            },
            shortcutData = candidates,
        )
    }

    /**
     * The candidate pool should stay at least as large as the item limit, or the shelf can never
     * fill.
     */
    companion object {
        /** Maximum number of items on the hub shelf. */
        const val HUB_SHELF_ITEM_LIMIT = 6
        /** Number of children requested before the shelf filter is applied. */
        const val HUB_SHELF_CANDIDATE_POOL = 12
    }
}
