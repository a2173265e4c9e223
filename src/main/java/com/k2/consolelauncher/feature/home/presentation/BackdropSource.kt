package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.presentation.ImageModel

/** Source for the backdrop layer: a picture, or nothing. */
internal sealed interface BackdropSource {
    /** No picture. */
    data object None : BackdropSource
    /** A picture shown from [model]. */
    data class Picture(val model: ImageModel) : BackdropSource
}
