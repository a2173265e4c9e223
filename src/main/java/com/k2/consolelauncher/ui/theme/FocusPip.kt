package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

/**
 * Groups the laid-out label and two colors used to draw a single focus marker.
 */
internal class FocusPip(
    val layout: TextLayoutResult,
    val chipColor: Color,
    val textColor: Color,
)
