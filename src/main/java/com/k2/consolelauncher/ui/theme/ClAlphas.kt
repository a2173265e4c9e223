package com.k2.consolelauncher.ui.theme

/** Alpha levels shared across the UI. */
data class ClAlphas(
    val high: Float,
    val secondary: Float,
    val subtle: Float,
    val faint: Float,
    val translucent: Float,
    val scrim: Float,
    val ghost: Float,
    val solid: Float,
    val disabled: Float,
    val wash: Float,
    val washSoft: Float,
    val washStrong: Float,
    val focusWash: Float,
    val variant: Float,

    val progressTrack: Float,
    val lockedTrack: Float,
    val swatchFill: Float,

    val shadeFar: Float,

    val backdropFootMid: Float,
    val backdropFoot: Float,
    val backdropLeft: Float,
    val backdropTop: Float,

    val chromePlate: Float,
    val translucentList: Float,
)
