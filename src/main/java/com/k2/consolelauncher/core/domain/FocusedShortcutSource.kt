/*
 * Exposes the shortcut ids and the focused key as state flows; the focus state defaults to a new
 * state holding 0 on each call.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.StateFlow

interface FocusedShortcutSource {
    val shortcutsFlow: StateFlow<List<ShortcutId>>

    val focusFlow: StateFlow<String?>

    /** Defaults to a fresh state holding 0. */
    fun focusState(): MutableState<Int> = mutableStateOf(0)
}
