package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * User-tunable configuration for generated mix images.
 */
@Serializable
data class MixImageSettings(
    val enabled: Boolean = true,
    val includeLogo: Boolean = true,
    val includeBox: Boolean = true,
    val includeDisc: Boolean = true,
    val size: MixCanvasSize = MixCanvasSize.Medium,
    val boxSize: MixPieceSize = MixPieceSize.Medium,
    val discSize: MixPieceSize = MixPieceSize.Medium,
    val trimBars: Boolean = true,
    val vertical: MixVerticalMode = MixVerticalMode.Contain
)
