/*
 * Serves the shortcut view-state snapshot by passing each call on to the index repository, the
 * folder contents resolver, the image state use case or ShortcutIconBadgeResolver. Flow sources
 * are read once with firstOrNull, so each call returns one snapshot and does not follow later
 * updates.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.domain.ResolveImageStateUseCase
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutIconBadgeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutViewStateSnapshotGateway
import com.k2.consolelauncher.shortcuts.domain.SlotTile
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import kotlinx.coroutines.flow.firstOrNull

internal class ShortcutViewStateSnapshotGatewayAdapter(
    private val resolveImageStateUseCase: ResolveImageStateUseCase,
    badgeResolver: ShortcutIconBadgeResolver,
    private val folderContentsResolver: FolderContentsResolver,
    private val indexRepository: ShortcutIndexRepository
) : ShortcutViewStateSnapshotGateway {

    /**
     * Takes the first value the repository's shortcut flow emits, or null if the flow completes
     * without emitting.
     */
    override suspend fun loadEntity(id: String): ShortcutData? = indexRepository.shortcutData(id).firstOrNull()

    /**
     * Passes imageType as the fallback type and no slot tile, while resolveImageState passes a
     * tile and no fallback.
     */
    override fun buildImageState(
        imageType: ImageType?,
        viewType: ShortcutViewType,
        data: ShortcutData,
        folderApps: List<ShortcutData>?
    ): ShortcutImageState = resolveImageStateUseCase.resolve(
        shortcut = data,
        viewType = viewType,
        cachePaths = folderApps,
        fallbackType = imageType
    )

    override fun resolveImageState(
        data: ShortcutData,
        viewType: ShortcutViewType,
        folderApps: List<ShortcutData>?,
        tile: SlotTile
    ): ShortcutImageState = resolveImageStateUseCase.resolve(
        shortcut = data,
        viewType = viewType,
        cachePaths = folderApps,
        slotTile = tile
    )

    /**
     * Calls toAppEntity on ShortcutIconBadgeResolver itself rather than on an instance.
     */
    override fun findAppEntity(data: ShortcutData): AppEntity? = ShortcutIconBadgeResolver.toAppEntity(data)

    /**
     * Reads only the first emission of at most 4 children ordered by sortType, or null if the flow
     * emits nothing.
     */
    override suspend fun loadSortedIds(id: String, sortType: SortType): List<ShortcutData>? {
        return folderContentsResolver.resolveChildrenLimited(id, limit = 4, sortType = sortType).firstOrNull()
    }
}
