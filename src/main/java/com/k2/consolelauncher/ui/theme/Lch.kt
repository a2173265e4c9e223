package com.k2.consolelauncher.ui.theme

/** A colour as lightness, chroma and hue. */
internal class Lch(
    val lightness: Double,
    val chroma: Double,
    val hue: Double,
)
