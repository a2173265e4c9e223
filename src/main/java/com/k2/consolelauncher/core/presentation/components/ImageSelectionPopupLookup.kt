/*
 * Asks the image service whether the shortcut's entity already has an image of the given type. It
 * writes the answer into a Compose state, which shows or hides the popup's remove button.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.MutableState

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

class ImageSelectionPopupLookup(
    private val imageService: ShortcutImageService,
    private val data: ShortcutData,
    private val imageType: ImageType,
    private val state: MutableState<Boolean>,
) {
    suspend fun execute() {
        val entity = data.entity
        state.value = imageService.findImage(entity, imageType) != null
    }
}
