/*
 * Leaves edit mode by resetting edit state, clearing the enabled flag, then resetting mode.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

internal fun HomeGridUiState.exitEditMode() {
    editState.reset()
    editMode.enabled.value = false
    editMode.reset()
}
