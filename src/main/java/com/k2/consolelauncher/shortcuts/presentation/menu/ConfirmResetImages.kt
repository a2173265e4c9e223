/*
 * Wipes every image of the shortcut's entity, then refreshes its media.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

internal suspend fun ShortcutMediaViewModel.confirmResetImages(data: ShortcutData) {
    withContext(ioDispatcher) { gateway.removeAllImages(data.entity) }
    // withContext returns only after removal completes.
    incrementRevision()
    refreshMediaTypeImageModels(data)
}
