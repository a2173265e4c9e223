/*
 * Holds the per-plan options. createPlan reads every field here except size, which it takes as a
 * separate argument.
 */
package com.k2.consolelauncher.core.model

data class MixOptions(
    val includeLogo: Boolean = true,
    val includeBox: Boolean = true,
    val includeDisc: Boolean = true,
    val size: MixCanvasSize = MixCanvasSize.Medium,
    val boxSize: MixPieceSize = MixPieceSize.Medium,
    val discSize: MixPieceSize = MixPieceSize.Medium,
    val trimBars: Boolean = true,
    val vertical: MixVerticalMode = MixVerticalMode.Contain
)
