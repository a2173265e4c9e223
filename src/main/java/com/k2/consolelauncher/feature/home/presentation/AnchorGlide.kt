package com.k2.consolelauncher.feature.home.presentation

/** Per-instance glide state holding a single mutable offset. */
internal class AnchorGlide {
    /**
     * Starts at zero and has no bounds, so any Float, including negative values, may be stored.
     */
    var offset: Float = 0f
}
