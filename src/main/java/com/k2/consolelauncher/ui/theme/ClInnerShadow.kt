package com.k2.consolelauncher.ui.theme

import unnamed.da2
import unnamed.s41

/** A single inner (`inset`) box-shadow layer: a shadow drawn **inside** the element. */
data class ClInnerShadow(val color: s41, val blur: da2, val spread: da2) {
    /**
     * Lists the color, blur and spread values.
     */
    override fun toString(): String =
        "ClInnerShadow(color=$color, blur=$blur, spread=$spread)"
}
