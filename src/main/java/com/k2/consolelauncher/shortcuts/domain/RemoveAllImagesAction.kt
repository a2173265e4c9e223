/*
 * Clears a shortcut's images by calling setImage with a null file once for every ImageType entry,
 * in order.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

private class RemoveAllImagesAction(
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity
) {
    suspend fun run() {
        ImageType.entries.forEach { type ->
            service.setImage(entity, null, type)
        }
    }
}
