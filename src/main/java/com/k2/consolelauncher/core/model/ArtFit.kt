package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * How a candidate's pixels paint inside a slot it may undersize or oversize.
 *
 * [crops] tells whether overflow is cropped; [usesTileBackground] whether spare area is filled by
 * the tile's background.
 */
@Serializable
enum class ArtFit(val crops: Boolean, val usesTileBackground: Boolean) {
    /** Fill the slot edge-to-edge and crop overflow. */
    Fill(crops = true, usesTileBackground = false),

    /** Fit whole, bars filled by the tile's own color. */
    Fit(crops = false, usesTileBackground = true),

    /** Fit whole at the candidate's own shape, without crop or tile background. */
    FitOwnShape(crops = false, usesTileBackground = false),
}
