package com.k2.consolelauncher.core.model

/** Where the game is shown on the TV. */
enum class PauseCastScreen {
    /**
     * Both and BothStacked show the two screens, differing only in layout.
     */
    Top,
    Bottom,
    Both,
    BothStacked,
}
