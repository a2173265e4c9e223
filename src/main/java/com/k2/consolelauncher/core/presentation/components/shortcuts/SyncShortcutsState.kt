package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/** Keeps the local ordered shortcut state aligned with the incoming collection. */
internal class SyncShortcutsState(
    private val shortcuts: List<ShortcutViewState>,
    private val shortcutsState: MutableState<List<ShortcutViewState>>,
) {
    /** Copies the latest shortcut collection into the local state. */
    operator fun invoke() {
        // The incoming list replaces the local one outright, so any local reordering not yet
        // reflected upstream is discarded.
        shortcutsState.value = shortcuts
    }
}
