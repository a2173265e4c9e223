/*
 * Removes the shortcut's image of one type by passing no file to the same custom-image update that
 * the storage picker uses.
 */
package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

class ImageSelectionPopupRemove(
    private val imageService: ShortcutImageService,
    private val data: ShortcutData,
    private val imageType: ImageType,
) {
    // A null file clears the image of this type
    suspend fun execute() {
        val entity = data.entity
        imageService.updateCustomImage(entity, null, imageType, true)
    }
}
