/*
 * Starts collecting focus changes for the pending-menu logic only in a collapsed two-column grid,
 * feeding each focused id to StreamMenuPendingCollector.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectPendingFocus(
    columns: Int,
    expanded: MutableState<Boolean>,
    model: MainScreenViewModel,
    shortcuts: List<ShortcutViewState>,
    gridState: HomeGridUiState,
    hidden: State<Boolean>,
    pendingState: MutableState<Boolean>,
) {
    if (expanded.value || columns != 2) return
    // snapshotFlow skips repeated equal ids, and collect suspends until the calling coroutine is
    // cancelled.
    snapshotFlow(FocusedShortcutIdProvider(model)).collect(StreamMenuPendingCollector(
        shortcuts, gridState, expanded, hidden, pendingState,
    ))
}
