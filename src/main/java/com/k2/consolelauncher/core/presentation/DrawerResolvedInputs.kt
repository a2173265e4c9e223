/*
 * Groups the inputs a drawer list is built from: shortcut ids, settings, section, search query and
 * type flags.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

internal data class DrawerResolvedInputs(
    val ids: List<ShortcutId>,
    val settings: AppDrawerSettings,
    val section: DrawerSection,
    val query: String,
    val flags: DrawerTypeFlags,
) {
    /**
     * Returns a copy with new ids and every other input unchanged.
     */
    fun withIds(ids: List<ShortcutId>): DrawerResolvedInputs = copy(ids = ids)
}
