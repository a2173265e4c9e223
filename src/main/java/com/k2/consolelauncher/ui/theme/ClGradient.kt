package com.k2.consolelauncher.ui.theme

import unnamed.uk0

/**
 * Gradient spec; radial selects a radial fill, otherwise angle orients a linear one.
 */
data class ClGradient(
    val radial: Boolean,
    val angle: Float,
    val stops: List<ClGradientStop>,
) {
    /**
     * Builds a fresh brush from this spec on every call.
     */
    fun toBrush(): uk0 = GradientBrush(this)
}
