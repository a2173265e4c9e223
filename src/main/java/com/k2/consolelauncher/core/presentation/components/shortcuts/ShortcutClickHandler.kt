/*
 * Wraps a shortcut click so that the app state is told about it first, and then the optional extra
 * callback gets the same id.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.shortcuts.domain.ShortcutId

internal class ShortcutClickHandler(
    private val appState: AppState,
    private val onClick: ((ShortcutId) -> Unit)?,
) : (ShortcutId) -> Unit {
    override fun invoke(shortcutId: ShortcutId) {
        appState.onShortcutClicked(shortcutId.value)
        onClick?.invoke(shortcutId)
    }
}
