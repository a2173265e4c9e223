package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * One color stop of a gradient — a position along it (`at`) and its color.
 */
data class ClGradientStop(val position: Float, val color: Color) {
    /**
     * Prints the position as "at", matching the documented field meaning.
     */
    override fun toString(): String = "ClGradientStop(at=$position, color=$color)"
}
