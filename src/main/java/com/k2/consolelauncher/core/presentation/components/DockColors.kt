/*
 * Groups a dock's background, border and icon colours with its focus scale.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.Color

private data class DockColors(
    val background: Color,
    val border: Color,
    val icon: Color,
    val focusScale: Float,
)
