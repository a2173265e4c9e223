package com.k2.consolelauncher.feature.home.domain

/** What a keypress does to the drawer's section. */
enum class DrawerKeyAction {
    /**
     * Moves the drawer to the following section.
     */
    NextSection,
    PreviousSection,
}
