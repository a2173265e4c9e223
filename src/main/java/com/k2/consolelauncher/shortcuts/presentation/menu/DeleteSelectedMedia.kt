/*
 * Deletes one image type of the shortcut's entity on the IO dispatcher, then refreshes its media.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

internal suspend fun ShortcutMediaViewModel.deleteSelectedMedia(data: ShortcutData, imageType: ImageType) {
    withContext(ioDispatcher) { gateway.removeImage(data.entity, imageType) }
    // Runs only after the removal has completed.
    incrementRevision()
    refreshMediaTypeImageModels(data)
}
