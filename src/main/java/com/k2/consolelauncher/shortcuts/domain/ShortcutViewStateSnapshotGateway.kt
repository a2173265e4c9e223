/*
 * Declares what shortcut views need from the data layer: sorted lists, single entities, app
 * lookups and image states. Implementers supply buildImageState, while resolveImageState only maps
 * a tile's pick onto it.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState

/**
 * UI 渲染辅助接口，用于生成视图状态所需的数据与图片状态。
 */
interface ShortcutViewStateSnapshotGateway {

    /** 按给定排序方式加载排序列表 */
    suspend fun loadSortedIds(id: String, sortType: SortType): List<ShortcutData>?

    /** 根据 id 加载 RetroEntity */
    suspend fun loadEntity(id: String): ShortcutData?

    /** 根据快捷方式数据查找 AppEntity */
    fun findAppEntity(data: ShortcutData): AppEntity?

    /**
     * 根据槽位图片类型、形态、底层数据构建对应的 ShortcutImageState。
     */
    fun buildImageState(
        imageType: ImageType?,
        viewType: ShortcutViewType,
        data: ShortcutData,
        folderApps: List<ShortcutData>?
    ): ShortcutImageState

    /** 按 [SlotTile] 选中的图片类型构建 */
    fun resolveImageState(
        data: ShortcutData,
        viewType: ShortcutViewType,
        folderApps: List<ShortcutData>?,
        tile: SlotTile
    ): ShortcutImageState {
        // Only a SlotPick.Type pick carries an image type; any other pick passes null, leaving the
        // choice to buildImageState.
        val imageType = (tile.pick as? SlotPick.Type)?.imageType
        return buildImageState(imageType, viewType, data, folderApps)
    }
}
