package com.k2.consolelauncher.ui.theme

/**
 * All flags default to false, so an empty component config keeps the plain layout.
 */
data class ClComponents(
    // True when the speech bubble wraps the text it contains instead of filling the
    // screen width.  Off (full-width) by default.
    val speechFit: Boolean = false,

    // True when the browse screen renders a bordered plate around each section's list.
    val browsePlates: Boolean = false,

    // True when a home-screen folder renders as a tab on the card's top edge.
    val folderTabTop: Boolean = false
)
