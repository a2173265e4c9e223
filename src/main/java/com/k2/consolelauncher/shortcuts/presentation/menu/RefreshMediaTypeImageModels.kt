/*
 * Loads, one after another on the IO dispatcher, three things for the shortcut: the image models
 * for one media type, the composed icon and the saved artwork paths. It then stores them in the
 * view model state.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

internal suspend fun ShortcutMediaViewModel.refreshMediaTypeImageModelsAction(data: ShortcutData, mediaTypeIndex: Int) {
    val mediaIconModels =
        withContext(ioDispatcher) { resolveImageModels(data, mediaTypeIndex) }
    val composedIconPath =
        withContext(ioDispatcher) { hasComposedMedia(data) }
    val savedArtworkPaths =
        withContext(ioDispatcher) { scanMediaFromFile(data) }

    // Drop the result if another shortcut was selected in the meantime.
    if (state.model?.entity?.id != data.entity.id) return
    // All three fields change together in a single copy.
    state = state.copy(
        mediaTypeImageModels = mediaIconModels,
        iconComposed = composedIconPath,
        gameFileArtTypes = savedArtworkPaths,
    )
}
