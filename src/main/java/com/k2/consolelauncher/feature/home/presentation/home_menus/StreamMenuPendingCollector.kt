/*
 * Acts on a focus emission while the menu is collapsed. It picks the focused shortcut or else the
 * first one, waits three frames, and runs that shortcut's grid action when the menu is hidden or
 * pending. It then clears pending and marks the menu expanded.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos

import kotlinx.coroutines.flow.FlowCollector

internal class StreamMenuPendingCollector(
    private val shortcuts: List<ShortcutViewState>,
    private val gridState: HomeGridUiState,
    private val expanded: MutableState<Boolean>,
    private val hidden: State<Boolean>,
    private val pendingState: MutableState<Boolean>,
) : FlowCollector<ShortcutId?> {
    override suspend fun emit(value: ShortcutId?) {
        val id = value?.value
        // Once expanded is true, every later emission returns here, so the work below runs at most
        // once until expanded is cleared.
        if (expanded.value) return
        // A null focus falls back to the first shortcut, and an empty list leaves nothing to act
        // on.
        val target = id ?: shortcuts.firstOrNull()?.id ?: return
        // Wait three frames before acting on the target.
        withFrameNanos { }
        withFrameNanos { }
        withFrameNanos { }
        // hidden and pendingState are read after the frame waits, so changes made during those
        // frames count.
        if (hidden.value || pendingState.value) gridState.runAction(target)
        pendingState.value = false
        expanded.value = true
    }
}
