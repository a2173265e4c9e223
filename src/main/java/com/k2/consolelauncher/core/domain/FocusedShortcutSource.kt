package com.k2.consolelauncher.core.domain

import unnamed.c08
import unnamed.f08
import unnamed.fm6

interface FocusedShortcutSource {
    val shortcutsFlow: fm6<List<Shortcut>>

    /**
     * Emits null when no shortcut is focused.
     */
    val focusFlow: fm6<String?>

    /** Defaults to a fresh state holding 0. */
    fun focusState(): c08<Int> = f08.a(0)
}
