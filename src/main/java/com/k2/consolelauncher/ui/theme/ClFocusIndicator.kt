package com.k2.consolelauncher.ui.theme

/** How an item shows that it has keyboard focus. */
enum class ClFocusIndicator {
    /** No indicator. */
    None,

    /** A focus ring. */
    Ring,

    /** A skin image. */
    SkinImage,
}
