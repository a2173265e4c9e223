package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.ui.focus.FocusState
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/** Emits the id of the shortcut tile whose focus state reports focus. */
internal class ShortcutFocusListener(
    private val onShortcutFocused: (ShortcutId) -> Unit,
    private val shortcut: ShortcutViewState,
) : (FocusState) -> Unit {
    /** Forwards focus identity to the parent callback when the tile becomes focused. */
    override fun invoke(focusState: FocusState) {
        // Reports only on gaining focus; losing focus triggers no callback, and repeated focused
        // states may report the same id again.
        if (focusState.a()) {
            onShortcutFocused(shortcut.id)
        }
    }
}
