package com.k2.consolelauncher.core.presentation.components

/** One tab of a [TabbedMenuDialog]. */
interface TabbedMenuTab {
    /**
     * Shown as the tab's text in the tab row.
     */
    val label: String
}
