package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.FocusedShortcutController

/** [FocusedShortcutController] backed by [AppState]. */
class AppStateFocusedShortcutController internal constructor(
    private val appState: AppState,
) : FocusedShortcutController {
    /**
     * The id is passed through without checking that such a shortcut exists.
     */
    override fun focusShortcut(key: String) = appState.focusShortcut(key)
    override fun clearFocus() {
        // Moves focus to the first foreground shortcut; nothing happens when there is none.
        appState.foregroundShortcuts.value.firstOrNull()?.value?.let { appState.focusShortcut(it) }
    }
}
