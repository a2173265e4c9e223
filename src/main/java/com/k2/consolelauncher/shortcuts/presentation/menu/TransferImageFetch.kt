/*
 * Deletes the shortcut's image of the given to type through the gateway, returning nothing.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal suspend fun ShortcutMediaViewModel.transferImageFetch(data: ShortcutData, to: ImageType) {
    gateway.removeImage(data.entity, to)
}
