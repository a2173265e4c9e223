package com.k2.consolelauncher.ui.theme

import unnamed.s41

/**
 * One color stop of a gradient — a position along it (`at`) and its color.
 */
data class ClGradientStop(val position: Float, val color: s41) {
    /**
     * Prints the position as "at", matching the documented field meaning.
     */
    override fun toString(): String = "ClGradientStop(at=$position, color=$color)"
}
