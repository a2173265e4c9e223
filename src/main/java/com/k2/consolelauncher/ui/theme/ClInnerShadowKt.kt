package com.k2.consolelauncher.ui.theme

import unnamed.aj
import unnamed.js5
import unnamed.ks5
import unnamed.ls5
import unnamed.sy5
import unnamed.uz4
import unnamed.xi

/** Builds a new [xi] holding the geometry of this [uz4]. */
fun uz4.toPaint(): xi {
    // A new paint each call, so callers never share geometry state.
    val paint = aj.a()
    // Exhaustive over the three shape kinds; each fills the paint with its own geometry.
    return when (this) {
        is ks5 -> {
            sy5.c(paint, g)
            paint
        }
        is ls5 -> {
            sy5.a(paint, g)
            paint
        }
        is js5 -> {
            sy5.b(paint, g)
            paint
        }
    }
}
