/*
 * Exposes AppState's shortcuts, focus index state and focused shortcut key through
 * FocusedShortcutSource. The flow members are getters, so each read goes back to AppState instead
 * of holding a reference taken at construction.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow

/** [FocusedShortcutSource] that passes [AppState]'s shortcut and focus state straight through. */
class AppStateFocusedShortcutSource internal constructor(
    private val appState: AppState,
) : FocusedShortcutSource {
    override val shortcutsFlow get() = appState.shortcuts
    override fun focusState(): MutableState<Int> = appState.focusState
    override val focusFlow: StateFlow<String?> get() = appState.focusedShortcut
}
