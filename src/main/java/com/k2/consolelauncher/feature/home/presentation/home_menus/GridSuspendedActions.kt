/*
 * Acts as a shortcut-id callback that stores the group built from the clicked id and every listed
 * id as the grid's selection, then asks the navigator to open that id. scrollToPendingShortcut
 * later runs and clears that stored selection.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import unnamed.Navigator
import unnamed.ShortcutGroups

internal class GridSuspendedActions(
    private val gridState: HomeGridUiState,
    private val shortcuts: List<ShortcutViewState>,
    private val navigator: Navigator
) : (ShortcutId) -> Unit {
    override fun invoke(id: ShortcutId) {
        val allIds = shortcuts.map { it.id }
        val group = ShortcutGroups.groupWith(id, allIds)
        gridState.setSelectedId(group)
        navigator.onOpen(id)
    }
}
