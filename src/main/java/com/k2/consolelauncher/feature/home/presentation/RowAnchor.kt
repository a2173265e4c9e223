package com.k2.consolelauncher.feature.home.presentation

/** Which slot box stays fixed across a shift. */
public enum class RowAnchor {
    /** The focused slot stays put; flanks grow outward. */
    Center,

    /** The first (leftmost) slot stays put; the row extends right. */
    Start,
}
