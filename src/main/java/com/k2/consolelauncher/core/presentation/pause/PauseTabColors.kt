/*
 * Pairs a pause tab's container and content colors as a stable value.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class PauseTabColors(
    val container: Color, val content: Color
)
