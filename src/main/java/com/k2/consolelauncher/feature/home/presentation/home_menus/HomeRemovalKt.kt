@file:JvmName("HomeRemovalKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.ShortcutId

/** Returns the next usable tile (or previous when removing the final tile) to preserve focus. */
internal fun findReplacementId(
    idToRemove: String,
    order: List<ShortcutId>,
): String? {
    // Returns null for an unknown id, so nothing is chosen as a replacement.
    val index = order.indexOf(ShortcutId.of(idToRemove)).takeIf { it >= 0 } ?: return null
    // For the order [a, b, c], removing c picks b and removing b picks c; a single-tile order
    // yields null.
    return order.getOrNull(index + 1)?.value ?: order.getOrNull(index - 1)?.value
}

/** Removes one tile, releasing any earlier removed tile, and moves the selection off it. */
internal fun removeTile(
    removal: HomeRemoval,
    state: HomeEditState,
    id: String,
    fallbackSelectedId: String,
    order: List<ShortcutId>,
): Boolean {
    // Computed before removeAction runs, while the tile is still in the order.
    val replacementId = findReplacementId(id, order)
    val removed = removal.removeAction(ShortcutId.of(id)) ?: return false
    // Clears the slot before releasing so observers never see a tile that has already been
    // released.
    removal.removedTile.value?.let { previous ->
        removal.removedTile.value = null
        removal.releaseAction(previous)
    }
    removal.removedTile.value = removed
    removal.removedFromId = fallbackSelectedId
    if (state.selectedId?.value == id) {
        // Selecting closes the toolbar and clears the selected shortcut. With no neighbour left,
        // the session falls back to Browse.
        replacementId?.let { state.select(ShortcutId.of(it), state.currentInput) } ?: state.reset()
    }
    return true
}

/** Restores the removed tile and selects it again while editing. */
internal fun restoreRemovedTile(
    removal: HomeRemoval,
    state: HomeEditState,
): String? {
    val removed = removal.removedTile.value ?: return null
    val id = removed.id
    val restored = removal.removedTile.value?.let { tile ->
        removal.removedTile.value = null
        removal.restoreAction(tile)
    } ?: false
    if (!restored) return null
    if (state.isEditing()) {
        // Reselecting reuses the session's current input.
        state.select(ShortcutId.of(id), state.currentInput)
    }
    return id
}
