package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import unnamed.SettingsFlow
import unnamed.StateFlowHolder

/** [FocusedShortcutSource] that passes [AppState]'s shortcut and focus state straight through. */
class AppStateFocusedShortcutSource internal constructor(
    private val appState: AppState,
) : FocusedShortcutSource {
    /**
     * Getters read AppState on each access, so these never hold on to an older flow.
     */
    override val shortcutsFlow: SettingsFlow get() = appState.shortcuts
    override val focusState: StateFlowHolder get() = appState.focusState
    override val focusFlow: SettingsFlow get() = appState.focusedShortcut
}
