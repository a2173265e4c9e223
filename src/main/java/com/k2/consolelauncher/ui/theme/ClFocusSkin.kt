package com.k2.consolelauncher.ui.theme

/**
 * The per-theme focus "skin".
 *
 *  - [hoverImage] — enables the **hover-image category** when true.
 */
data class ClFocusSkin(
    val hoverImage: Boolean = false,
)
