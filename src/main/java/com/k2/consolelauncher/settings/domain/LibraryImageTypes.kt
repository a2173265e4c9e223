package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LibrarySettings

/** The image types a library-wide search looks for: every type the role priorities list, once each. */
fun LibrarySettings.imageTypes(): List<ImageType> =
    with(imageRolePriority) { (icon + poster + banner + wallpaper + logo).distinct() }
