package com.k2.consolelauncher.ui.theme

import unnamed.ColorOps

/**
 * Colors and stops are paired by index and must be the same length.
 */
class FocusRingSweep(
    val colors: List<ColorOps>,
    val stops: List<Float>,
)
