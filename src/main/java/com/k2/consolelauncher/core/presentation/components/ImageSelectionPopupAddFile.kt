/*
 * Saves a file the user picked from storage as the shortcut entity's custom image of the chosen
 * type, through the image service.
 */
package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

import io.github.vinceglb.filekit.PlatformFile

class ImageSelectionPopupAddFile(
    private val imageService: ShortcutImageService,
    private val data: ShortcutData,
    private val file: PlatformFile,
    private val imageType: ImageType,
) {
    suspend fun execute() {
        val entity = data.entity
        // This is the same call the remove action makes, except that it passes the picked file
        // instead of null.
        imageService.updateCustomImage(entity, file, imageType, true)
    }
}
