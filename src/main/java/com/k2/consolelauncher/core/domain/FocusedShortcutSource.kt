package com.k2.consolelauncher.core.domain

import unnamed.c08
import unnamed.f08
import kotlinx.coroutines.flow.StateFlow

interface FocusedShortcutSource {
    val shortcutsFlow: StateFlow<List<Shortcut>>

    /**
     * Emits null when no shortcut is focused.
     */
    val focusFlow: StateFlow<String?>

    /** Defaults to a fresh state holding 0. */
    fun focusState(): c08<Int> = f08.a(0)
}
