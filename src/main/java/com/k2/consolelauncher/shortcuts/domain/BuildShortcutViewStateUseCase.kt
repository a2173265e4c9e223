/*
 * Turns a shortcut id into a live stream of display state. It joins index data with appearance
 * settings, then resolves folder children, the image, an app attribution badge, remote offers and
 * core-download status. The appearance, artwork and library settings flows are all combined, but
 * only the app-badge flag from appearance is read. Nested tiles come from calling invoke again:
 * attribution badges use depth zero, and folder-preview children use one less than the current
 * depth, so the recursion ends. flatMapLatest cancels the inner flows whenever the upstream inputs
 * or the child list change.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.games.CoreDownloads
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.presentation.ShortcutBadgeState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Builds a [Flow] of [ShortcutViewState] from a shortcut ID and [ShortcutViewType].
 *
 * Supports optional recursive rendering: while the badge depth is above zero, a shortcut
 * attributed to an app attaches a nested [ShortcutBadgeState] showing that app's tile, and
 * foldable items (folders and platforms) resolve their children for folder previews.
 *
 * Folder previews render up to four children as nested tiles through this same use case,
 * one level shallower, to ensure consistent display across sibling and nested surfaces.
 */
class BuildShortcutViewStateUseCase(
    private val resolveImageStateUseCase: ResolveImageStateUseCase,
    private val badgeResolver: ShortcutIconBadgeResolver,
    private val folderContentsResolver: FolderContentsResolver,
    private val settingsRepository: SettingsRepository,
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val remoteBadges: RemoteBadges =
        RemoteBadges(
            sources = GameSources.EMPTY,
        ),
    private val coreDownloadBadges: CoreDownloadBadges =
        CoreDownloadBadges(
            coreDownloads = CoreDownloads.NoOp,
        ),
) {
    /**
     * Emits null while the index has no shortcut for id. The first distinctUntilChanged skips
     * input emissions equal to the previous one, so the downstream image, badge and preview flows
     * are not rebuilt needlessly. badgeDepth limits how many nested levels get badges and
     * previews.
     */
    operator fun invoke(
        id: String,
        viewType: ShortcutViewType,
        imageLocation: ShortcutLocation,
        imageSortType: SortType,
        badgeDepth: Int,
        overrideType: ImageType? = null,
    ): Flow<ShortcutViewState?> =
        combine(
            shortcutIndexRepository.shortcutData(id),
            settingsRepository.appearanceFlow,
            settingsRepository.artworkFlow,
            settingsRepository.libraryFlow,
        ) { data, settings, _, _ ->
            data?.let {
                // Only the shortcut, the app-badge flag and the override image type are kept; the
                // artwork and library values are discarded.
                ViewStateInputs(
                    shortcut = it,
                    showBadge = settings.showShortcutAppBadge,
                    art = overrideType,
                )
            }
        }.distinctUntilChanged()
            .flatMapLatest { inputs ->
                if (inputs == null) {
                    // A missing shortcut yields a single null.
                    flowOf(null)
                } else {
                    val (data, showBadges, imageType) = inputs
                    val entity = data.entity
                    // Folders and platforms can hold children, so only they can get a preview
                    // collage.
                    val isFoldable = entity is FolderEntity || entity is PlatformEntity
                    // Only resolve folder children for foldable items while nested depth remains
                    val contentsFlow =
                        if (isFoldable && badgeDepth > 0) {
                            // For example, a folder requested at depth 2 resolves its children,
                            // and each of its preview tiles is built at depth 1.
                            folderContentsResolver.resolveChildren(entity.id)
                        } else {
                            flowOf(null)
                        }
                    // The entity, metadata and runtime info are repackaged as ShortcutData, the
                    // form the image resolver and the badge helpers take.
                    buildViewStateFlow(
                        ShortcutData(entity, data.metadata, data.runtimeInfo),
                        viewType,
                        imageType,
                        badgeDepth,
                        imageLocation,
                        imageSortType,
                        showBadges,
                        contentsFlow,
                    )
                }
            }.distinctUntilChanged()

    /**
     * Rebuilds the whole state for each emitted child list. A null child list means no children
     * were resolved, and the resolver's base image is used as is.
     */
    private fun buildViewStateFlow(
        data: ShortcutData,
        viewType: ShortcutViewType,
        imageType: ImageType?,
        badgeDepth: Int,
        imageLocation: ShortcutLocation,
        imageSortType: SortType,
        showShortcutAppBadge: Boolean,
        folderChildren: Flow<List<ShortcutData>?>,
    ): Flow<ShortcutViewState?> =
        folderChildren.flatMapLatest { children ->
            val baseImageState = resolveImageStateUseCase.resolve(data, viewType, children, imageType)
            // Live child tiles are added only when the resolver chose a FolderPreview, children
            // are known and depth remains; otherwise the static base image is used.
            val imageFlow: Flow<ShortcutImageState> =
                if (baseImageState is ShortcutImageState.FolderPreview && children != null && badgeDepth > 0) {
                    buildFolderPreviewFlow(baseImageState, children, imageLocation, imageSortType, badgeDepth)
                } else {
                    flowOf(baseImageState)
                }
            // Attribution is looked up only when the user setting enables app badges.
            val attribution = if (showShortcutAppBadge) ShortcutIconBadgeResolver.toAppEntity(data) else null
            val badgeFlow: Flow<ShortcutBadgeState?> =
                if (attribution != null && badgeDepth > 0) {
                    // Depth 0 here means the badge tile gets neither its own badge nor folder
                    // children, which stops recursion at one level.
                    invoke(
                        id = attribution.id,
                        viewType = ShortcutViewType.Tile,
                        imageLocation = imageLocation,
                        imageSortType = imageSortType,
                        badgeDepth = 0,
                    ).map { ss -> ss?.let { ShortcutBadgeState(it) } }
                } else {
                    flowOf(null)
                }
            val commonMetadata = data.metadata.commonMetadata
            // Produces nothing until all four sources have emitted at least once, then re-emits on
            // any change.
            combine(
                imageFlow,
                badgeFlow,
                remoteBadges.flow(data.entity, RemoteExtras.parseOffers(commonMetadata.extras)),
                coreDownloadBadges.isPersisted(data.entity),
            ) { imageState, attributedBadgeState, remote, coreDownloaded ->
                val entity = data.entity
                // A null isGame counts as false, and only RetroEntity supplies a file name.
                val runtimeInfo = data.runtimeInfo
                val displayMetadata =
                    ShortcutDisplayMetadata(
                        lastPlayed = data.metadata.commonMetadata.lastPlayed,
                        isGame = runtimeInfo.isGame ?: false,
                        fileName = (entity as? RetroEntity)?.name ?: "",
                    )
                ShortcutViewState(
                    id = entity.id,
                    entity = entity,
                    title = runtimeInfo.displayTitle,
                    normalizedTitle = runtimeInfo.displayTitle.lowercase(Locale.ROOT),
                    imageState = imageState,
                    badgeState = attributedBadgeState,
                    viewType = viewType,
                    metadata = displayMetadata,
                    remote = remote,
                    coreDownload = coreDownloaded,
                )
            }
        }

    /**
     * Replaces the preview's children with live tile states for up to four children, each one
     * depth shallower and forced to Thumbnail images.
     */
    private fun buildFolderPreviewFlow(
        preview: ShortcutImageState.FolderPreview,
        children: List<ShortcutData>,
        imageLocation: ShortcutLocation,
        imageSortType: SortType,
        badgeDepth: Int,
    ): Flow<ShortcutImageState> {
        // The preview collage shows at most the first four children
        val previewChildren = children.take(4)
        // Combining an empty list of flows completes without emitting, which would stall the
        // combine in buildViewStateFlow, so the plain preview is emitted instead.
        if (previewChildren.isEmpty()) {
            return flowOf(preview)
        }
        val childFlows =
            previewChildren.map { child ->
                invoke(
                    id = child.entity.id,
                    viewType = ShortcutViewType.Tile,
                    imageLocation = imageLocation,
                    imageSortType = imageSortType,
                    badgeDepth = badgeDepth - 1,
                    overrideType = ImageType.Thumbnail,
                )
            }
        // Children whose shortcut no longer exists emit null and are dropped. For example, four
        // children with one missing render three tiles.
        return combine(childFlows) { states -> preview.copy(children = states.filterNotNull()) }
    }
}
