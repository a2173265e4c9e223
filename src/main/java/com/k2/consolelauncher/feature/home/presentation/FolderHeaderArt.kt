package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/**
 * Art layers for the folder header.
 */
data class FolderHeaderArt(
    val base: ImageModel?,
    val cover: ImageModel?,
    /** Folder art drawn on a plate instead of as the cover; null when the cover is used. */
    val plate: ShortcutViewState?,
    val logo: ImageModel?,
    /** True when [base] falls back to the cover image. */
    val baseIsCover: Boolean = false,
)
