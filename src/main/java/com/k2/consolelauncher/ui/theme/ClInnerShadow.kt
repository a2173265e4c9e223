package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A single inner (`inset`) box-shadow layer: a shadow drawn **inside** the element. */
data class ClInnerShadow(val color: Color, val blur: Dp, val spread: Dp) {
    /**
     * Lists the color, blur and spread values.
     */
    override fun toString(): String =
        "ClInnerShadow(color=$color, blur=$blur, spread=$spread)"
}
