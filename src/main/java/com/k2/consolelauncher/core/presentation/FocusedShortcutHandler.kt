/*
 * Records the focused shortcut as the model's pending selection by wrapping the incoming id's
 * value in a new ShortcutId.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

internal class FocusedShortcutHandler(
    private val model: FolderScreenModel,
) : (ShortcutId) -> Unit {
    override fun invoke(
        p1: ShortcutId,
    ) {
        val value = p1.value
        model.pendingSelection.value = ShortcutId(value)
    }
}
