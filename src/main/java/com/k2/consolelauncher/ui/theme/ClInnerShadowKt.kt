@file:JvmName("ClInnerShadowKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path

/** Builds a new [Path] holding the geometry of this [Outline]. */
fun Outline.toPath(): Path {
    // A new path each call, so callers never share geometry state.
    val path = Path()
    // Exhaustive over the three shape kinds; each fills the path with its own geometry.
    return when (this) {
        is Outline.Rectangle -> {
            path.addRect(rect)
            path
        }
        is Outline.Rounded -> {
            path.addRoundRect(roundRect)
            path
        }
        is Outline.Generic -> {
            path.addPath(this.path)
            path
        }
    }
}
