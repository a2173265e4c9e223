package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.presentation.ImageModel

/**
 * Optional images for the top art; [resolved] defaults to true.
 */
data class TopArt(
    val backdrop: ImageModel? = null,
    val backdropBlurred: Boolean = false,
    val banner: ImageModel? = null,
    val logo: ImageModel? = null,
    val centre: ImageModel? = null,
    val resolved: Boolean = true,
)
