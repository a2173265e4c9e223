/*
 * Parallel lists of colors and their stop positions for a sweep gradient.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

class FocusRingSweep(
    val colors: List<Color>,
    val stops: List<Float>,
)
