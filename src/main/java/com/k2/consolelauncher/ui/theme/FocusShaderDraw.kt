package com.k2.consolelauncher.ui.theme

import unnamed.ValueSource

/**
 * The shader fill with its clock, read each frame, and theme colors.
 */
class FocusShaderDraw(
    val fill: FocusShaderFill,
    val seconds: ValueSource,
    val colors: FocusShaderColors,
)
