package com.k2.consolelauncher.core.presentation.pause

/** Layout variants of the pause screen. */
enum class PauseLayout {
    /**
     * Wide landscape variant.
     */
    Large,

    Small,

    /**
     * Used when the screen is taller than it is wide.
     */
    Portrait,
}
