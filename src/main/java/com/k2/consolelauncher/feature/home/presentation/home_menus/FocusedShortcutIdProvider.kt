/*
 * Supplies the view model's focused shortcut as a ShortcutId, or null when none is focused, and
 * serves as the snapshotFlow block in collectPendingFocus.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel

internal class FocusedShortcutIdProvider(private val model: MainScreenViewModel) :
    () -> ShortcutId? {
    override fun invoke(): ShortcutId? {
        val id = model.focusedShortcutId() ?: return null
        return ShortcutId.of(id)
    }
}
