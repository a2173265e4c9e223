/*
 * Declares how shortcut image state is seeded, checked for staleness against cached image types,
 * and built once an image is ready.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState

interface ImageStateGateway {
    /**
     * Implementations without an initial state can keep this null default.
     */
    fun defaultState(data: ShortcutData): ShortcutImageState? = null
    fun shouldRefresh(entity: ShortcutEntity, cachedData: List<ImageType>): Boolean
    fun buildReadyState(
        imageType: ImageType,
        viewType: ShortcutViewType,
        data: ShortcutData,
        source: List<ImageType>,
    ): ShortcutImageState.Ready
}
