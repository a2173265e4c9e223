package com.k2.consolelauncher.core.domain

/** Sets or clears the focused shortcut. */
interface FocusedShortcutController {
    /**
     * key identifies the shortcut to focus.
     */
    fun focusShortcut(key: String)

    /**
     * Removes focus from whichever shortcut currently holds it.
     */
    fun clearFocus()
}
