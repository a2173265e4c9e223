package com.k2.consolelauncher.core.model

/**
 * How art of this type paints inside a tile: icons fit whole at their own shape, logos and
 * wordmarks fit whole over the tile's background, every other type fills the tile and is cropped.
 */
val ImageType.artFit: ArtFit
    get() = when (this) {
        ImageType.Icon -> ArtFit.FitOwnShape
        in MediaSlots.logoImageTypes -> ArtFit.Fit
        else -> ArtFit.Fill
    }
