package com.k2.consolelauncher.core.presentation.notifications

import androidx.compose.ui.focus.FocusRequester

/**
 * Tracks which notification row holds focus and hands out one focus requester per row key.
 */
internal class RowFocus {
    private val rowStates = mutableMapOf<String, FocusRequester>()
    var focusedKey: String? = null
    var focusableKeys: List<String> = emptyList()
    var keyIndex: Map<String, Int> = emptyMap()

    /**
     * Creates a requester the first time a key is seen and reuses it afterwards, so one row always
     * gets the same requester; entries are never removed.
     */
    fun rowStateFor(key: String): FocusRequester = rowStates.getOrPut(key) { FocusRequester() }

    fun updateFocus(
        key: String,
        focused: Boolean,
    ) {
        // Gaining focus always takes over the key, whatever row held it before.
        if (focused) {
            focusedKey = key
        } else if (focusedKey == key && key in focusableKeys) {
            focusedKey = null
        }
    }
}
