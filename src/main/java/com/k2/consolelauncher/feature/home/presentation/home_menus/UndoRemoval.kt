/*
 * Restores the last removed tile, if any, and selects it only while editing.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

internal fun HomeGridUiState.undoRemoval() {
    val edit = editState
    val removed = removal ?: return
    val restoredId = restoreRemovedTile(removed, edit)
    if (restoredId != null && edit.isEditing()) {
        setSelectedId(restoredId)
    }
}
