package com.k2.consolelauncher.feature.home.presentation.home_menus

import unnamed.AnimatableInt

// The banner's box edge, eased rather than snapped.
internal class EditBannerEdge {
    /**
     * Starts at 0 and is animated toward each new edge.
     */
    val edge = AnimatableInt(0)
}
