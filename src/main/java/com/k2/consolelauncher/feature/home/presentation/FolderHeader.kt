/*
 * Splits a folder's details into header layers: the folder art becomes either a foreground cover
 * or a plate, and the base is the wallpaper, else the composite background, else the cover.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

internal fun buildHeaderArt(details: FolderGameDetails): FolderHeaderArt {
    val art = details.art
    val composite = art?.imageState as? ShortcutImageState.Composite
    val ready = art?.imageState as? ShortcutImageState.Ready
    // An explicit logo or wallpaper in the details takes precedence over the composite image's
    // own.
    val logo = details.logo ?: composite?.logo
    val wallpaper = details.wallpaper ?: composite?.background

    val foreground: ImageModel?
    var plate: ShortcutViewState? = null
    when {
        ready != null -> {
            // An app's icon goes on the plate rather than into the cover slot.
            val isAppIcon = ready.imageType == ImageType.Icon &&
                art?.entity.let { it is AppEntity || it is ShortcutAppEntity }
            if (isAppIcon) {
                plate = art
                foreground = null
            } else {
                foreground = ready.imageModel
            }
        }
        // With no art, or with a composite image that only supplies logo and background, neither a
        // cover nor a plate is set.
        art == null || composite != null -> foreground = null
        // Art without a ready or composite image stays on the plate.
        else -> {
            plate = art
            foreground = null
        }
    }

    // For example, no wallpaper and a ready non-icon image make base and cover the same image,
    // with baseIsCover true.
    return FolderHeaderArt(
        base = wallpaper ?: foreground,
        cover = foreground,
        plate = plate,
        logo = logo,
        baseIsCover = wallpaper == null && foreground != null,
    )
}
