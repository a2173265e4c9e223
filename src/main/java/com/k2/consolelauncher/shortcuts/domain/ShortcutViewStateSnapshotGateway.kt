package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState

/**
 * UI 渲染辅助接口，用于生成视图状态所需的数据与图片状态。
 */
interface ShortcutViewStateSnapshotGateway {

    /** 按给定排序方式加载排序列表 */
    suspend fun loadSortedIds(userId: String, sortType: SortType): List<RetroEntity>

    /** 根据 id 加载 RetroEntity */
    suspend fun loadEntity(entityUserId: String): RetroEntity?

    /** 根据快捷方式数据查找 AppEntity */
    fun findAppEntity(data: ShortcutData): AppEntity?

    /**
     * 根据槽位图片类型、形态、底层数据构建对应的 ShortcutImageState。
     */
    fun buildImageState(
        imageType: ImageType?,
        form: ShortcutViewType,
        overflowData: ShortcutData,
        excludeSlots: List<MediaSlotSpec>
    ): ShortcutImageState

    /** 按 [SlotTile] 选中的图片类型构建 */
    fun resolveImageState(
        overflowData: ShortcutData,
        form: ShortcutViewType,
        excludeSlots: List<MediaSlotSpec>,
        tile: SlotTile
    ): ShortcutImageState {
        // A pick that is not SlotPick.Type yields a null image type, leaving the choice to
        // buildImageState.
        val imageType = (tile.pick as? SlotPick.Type)?.imageType
        return buildImageState(imageType, form, overflowData, excludeSlots)
    }
}
