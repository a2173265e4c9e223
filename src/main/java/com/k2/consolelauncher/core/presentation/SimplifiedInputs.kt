/*
 * Bundles shortcuts, drawer settings, section and query into one private record compared by value.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

private data class SimplifiedInputs(
    val shortcuts: List<ShortcutData>,
    val settings: AppDrawerSettings,
    val section: DrawerSection,
    val query: String
)
