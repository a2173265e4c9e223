package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.mutableIntStateOf

// The banner's box edge, eased rather than snapped.
internal class EditBannerEdge {
    /**
     * Starts at 0 and is animated toward each new edge.
     */
    val edge = mutableIntStateOf(0)
}
