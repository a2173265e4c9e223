/*
 * Groups a shader fill, its running time in seconds, and its colors.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.State

class FocusShaderDraw(
    val fill: FocusShaderFill,
    val seconds: State<Float>,
    val colors: FocusShaderColors,
)
