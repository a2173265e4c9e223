/*
 * Chooses the art for a shortcut's square tile from the images the image service resolves. A
 * custom icon wins, and a fetched icon gives the Cover variant. Otherwise cover art is layered
 * over an optional still fallback image.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaFallbacks
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.SquareTileArt
import com.k2.consolelauncher.shortcuts.domain.squareTileImageTypes
import io.github.vinceglb.filekit.extension

internal fun ShortcutImageService.resolveSquareTileArt(entity: ShortcutEntity): SquareTileArt<ShortcutImageService.RoleImageInfo> {
    val customIcon = getCustomRoleImage(entity, ImageType.Icon)
    // The fetched image is not kept; only whether one resolves matters, and it is probed only when
    // there is no custom icon.
    val fetchedIcon = customIcon == null &&
        resolveRoleImage(entity, listOf(ImageType.Icon), allowAppIcon = false) != null
    // This is the first Thumbnail fallback type usable on square tiles whose file is not a video,
    // and it may be null.
    val iconCandidate = if (customIcon == null && !fetchedIcon) {
        MediaFallbacks.fallbacksByType.getValue(ImageType.Thumbnail)
            .filter { it in squareTileImageTypes }
            .firstNotNullOfOrNull { fallback ->
                resolveRoleImage(entity, listOf(fallback), allowAppIcon = false)
                    ?.takeUnless { it.file.extension.lowercase() in FileType.VIDEO.extensions }
            }
    } else {
        null
    }
    val cover = if (customIcon != null || fetchedIcon) {
        null
    } else {
        resolveRoleImage(entity, listOf(ImageType.Cover), allowAppIcon = false)
    }
    return when {
        customIcon != null -> SquareTileArt.Icon(customIcon)
        fetchedIcon -> SquareTileArt.Cover
        cover != null -> SquareTileArt.Composite(background = iconCandidate, logo = cover)
        else -> SquareTileArt.Cover
    }
}
