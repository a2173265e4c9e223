package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.presentation.ImageModel

// Art for one card; hero and logo may each be missing.
data class LoungeArt(
    val hero: ImageModel?,
    val logo: ImageModel?,
)
