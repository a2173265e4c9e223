package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.presentation.ImageModel

/**
 * Art for a shortcut tile together with its [aspect] ratio.
 */
data class TileArt(val model: ImageModel, val aspect: Float)
