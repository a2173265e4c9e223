/*
 * Turns a ShortcutData into a ShortcutViewState. For folders and platforms it loads sorted child
 * ids, then resolves an image through a tile media slot or a plain image type, and fills folder
 * previews by building up to four children recursively. In edit mode it also builds a badge from
 * the linked app's own view state. For retro entities it adds remote offer badges and a core
 * download flag. frozenPreviewCount bounds the recursion: each preview level passes one less, and
 * zero turns off both previews and badges.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.domain.games.CoreDownloads
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotKind
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutBadgeState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import java.util.Locale

class BuildShortcutViewStateSnapshot(
    private val gateway: ShortcutViewStateSnapshotGateway,
    private val tileArtSettings: TileArtSettings,
    private val remoteBadges: RemoteBadges = RemoteBadges(GameSources()),
    private val coreDownloadBadges: CoreDownloadBadges = CoreDownloadBadges(CoreDownloads.NoOp)
) {
    /**
     * Builds the view state of a shortcut, including its folder preview children and, in edit
     * mode, the badge of its linked app.
     */
    suspend operator fun invoke(
        data: ShortcutData,
        viewType: ShortcutViewType,
        isEditMode: Boolean,
        frozenPreviewCount: Int,
        sortType: SortType,
        imageType: ImageType? = null,
        tileArtScreen: TileSlotScreen? = null
    ): ShortcutViewState {
        val entity = data.entity
        // Children are loaded only while preview depth remains; other entity kinds get null, which
        // later skips the preview.
        val entityIds = if (frozenPreviewCount > 0) {
            when (entity) {
                is FolderEntity, is PlatformEntity -> ClTrace.trace("CL.tile.preview") {
                    gateway.loadSortedIds(entity.id, sortType)
                }
                else -> null
            }
        } else {
            null
        }
        val tileSlot = tileArtScreen?.let {
            // Non-list layouts shown as text get no tile slot, so the plain image path is used
            // instead.
            val spec = if (it.layout != MediaLayout.List && viewType == ShortcutViewType.Text) {
                null
            } else {
                // Only the first tile-kind slot of the screen's layout counts; if there is none,
                // tileSlot stays null.
                MediaSlots.get(it.screen, it.layout).firstOrNull { slot -> slot.kind == SlotKind.Tile }
            }
            spec?.let { s -> SlotTile(s, tileArtSettings.pickSlot(s)) }
        }
        val image = ClTrace.trace("CL.tile.image") {
            if (tileSlot != null) {
                gateway.resolveImageState(data, viewType, entityIds, tileSlot)
            } else {
                // Without an explicit image type, the settings' type for a null slot is used.
                gateway.buildImageState(imageType ?: tileArtSettings.imageTypeFor(null), viewType, data, entityIds)
            }
        }.let { state ->
            if (state is ShortcutImageState.FolderPreview && entityIds != null && frozenPreviewCount > 0) {
                buildFolderPreview(entityIds, isEditMode, frozenPreviewCount, sortType, state)
            } else {
                state
            }
        }
        // Badges need edit mode and remaining depth; the linked app's view state is built at depth
        // 0, so a badge never nests further badges or previews.
        val badge = if (isEditMode && frozenPreviewCount > 0) {
            ClTrace.trace("CL.tile.badge") { resolveBadgeState(data, sortType) }
        } else {
            null
        }
        val meta = data.metadata
        val runtime = data.runtimeInfo
        val title = runtime.displayTitle
        val extras = meta.commonMetadata.extras
        // Offers are parsed from extras only for retro entities whose platform counts as a remote
        // folder. They are then matched against every offer currently published by all remote
        // sources.
        val remoteBadge = (entity as? RetroEntity)?.let { retro ->
            if (isRemoteFolder(retro.platformId)) {
                RemoteExtras.parseOffers(extras)
            } else {
                null
            }
        }?.let { offers ->
            val all = remoteBadges.sources.sources.flatMap { it.offers().value }
            RemoteBadges.build(offers, all)
        }
        val retroEntity = entity as? RetroEntity
        // The core id is the platform id up to its first underscore.
        val coreId = retroEntity?.platformId?.substringBefore('_')
        // This is false for non-retro entities; otherwise it is the lookup for the core id, e.g.
        // platform id "snes_x" gives core id "snes".
        val coreDownload = coreId != null && coreDownloadBadges.coreDownloads[coreId]
        return ShortcutViewState(
            id = entity.id,
            entity = entity,
            title = title,
            normalizedTitle = title.lowercase(Locale.ROOT),
            imageState = image,
            badgeState = badge,
            viewType = viewType,
            metadata = ShortcutDisplayMetadata(
                lastPlayed = meta.commonMetadata.lastPlayed,
                isGame = runtime.isGame == true,
                fileName = retroEntity?.name ?: ""
            ),
            remote = remoteBadge,
            coreDownload = coreDownload
        )
    }

    private suspend fun buildFolderPreview(
        entityIds: List<ShortcutData>,
        isEditMode: Boolean,
        frozenPreviewCount: Int,
        sortType: SortType,
        currentState: ShortcutImageState.FolderPreview
    ): ShortcutImageState.FolderPreview {
        // At most the first four sorted children are previewed; an empty list keeps the gateway's
        // state unchanged.
        val childIds = entityIds.take(4)
        if (childIds.isEmpty()) return currentState
        return currentState.copy(
            children = childIds.map { childId ->
                invoke(
                    data = childId,
                    viewType = ShortcutViewType.Tile,
                    isEditMode = isEditMode,
                    frozenPreviewCount = frozenPreviewCount - 1,
                    sortType = sortType,
                    imageType = ImageType.Thumbnail
                )
            }
        )
    }

    private suspend fun resolveBadgeState(data: ShortcutData, sortType: SortType): ShortcutBadgeState? {
        // Returns null when the shortcut has no linked app or that app's data cannot be loaded.
        val appEntity = gateway.findAppEntity(data) ?: return null
        val targetData = gateway.loadEntity(appEntity.id) ?: return null
        val viewState = invoke(targetData, ShortcutViewType.Tile, false, 0, sortType)
        return ShortcutBadgeState(viewState)
    }
}
