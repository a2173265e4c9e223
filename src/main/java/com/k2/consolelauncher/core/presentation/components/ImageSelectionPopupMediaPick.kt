/*
 * Imports an image chosen with the media picker as the shortcut's image of the given type. It uses
 * the service's media import rather than the custom-image update.
 */
package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

import io.github.vinceglb.filekit.PlatformFile

class ImageSelectionPopupMediaPick(
    private val imageService: ShortcutImageService,
    private val data: ShortcutData,
    private val file: PlatformFile,
    private val imageType: ImageType,
) {
    suspend fun execute() {
        val entity = data.entity
        imageService.importMediaImage(entity, file, imageType)
    }
}
