package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import kotlinx.coroutines.flow.StateFlow

/** [FocusedShortcutSource] that passes [AppState]'s shortcut and focus state straight through. */
class AppStateFocusedShortcutSource internal constructor(
    private val appState: AppState,
) : FocusedShortcutSource {
    /**
     * Getters read AppState on each access, so these never hold on to an older flow.
     */
    override val shortcutsFlow: StateFlow get() = appState.shortcuts
    override val focusState: StateFlow get() = appState.focusState
    override val focusFlow: StateFlow get() = appState.focusedShortcut
}
