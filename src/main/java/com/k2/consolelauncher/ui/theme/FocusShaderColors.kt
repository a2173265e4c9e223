package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/** The theme colours handed to a focus shader as its colour uniforms. */
class FocusShaderColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val surface: Color,
    val onSurface: Color,
    val background: Color,
)
