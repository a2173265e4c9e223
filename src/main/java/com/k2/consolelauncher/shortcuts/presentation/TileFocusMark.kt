package com.k2.consolelauncher.shortcuts.presentation

/**
 * The kind of focus mark drawn on a focused tile.
 */
enum class TileFocusMark {
    /**
     * Entries are matched by name, so renaming one changes what a stored or compared value means.
     */
    PackFrame,

    SkinHover,

    Ring,
}
