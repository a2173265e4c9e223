package com.k2.consolelauncher.ui.theme

/**
 * Window width and height (dp) and density values that stand in for the real window's.
 */
data class ClWindowOverride(val widthDp: Int, val heightDp: Int, val density: Float)
