package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.shortcuts.presentation.ImageModel

/** Minimal per-title record the backdrop needs: a display name and an optional logo. */
internal data class BackdropTitleItem(
    val title: String,
    val logo: ImageModel?,
)
