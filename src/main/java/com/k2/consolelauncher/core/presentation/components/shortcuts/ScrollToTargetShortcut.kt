package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Centers and focuses a specific shortcut when the screen requests it. */
internal class ScrollToTargetShortcut(
    private val targetId: String?,
    private val gridState: LazyGridState,
    private val listType: ShortcutListType,
    private val shortcutsState: MutableState<List<ShortcutViewState>>,
    private val focusRequesters: SnapshotStateMap<ShortcutId, FocusRequester>,
    private val focusRequestedState: MutableState<Boolean>,
) {
    /** Scrolls the target item into the visible center and focuses its tile. */
    suspend operator fun invoke() {
        // A null target or an id absent from the current list leaves scroll and focus untouched.
        if (targetId == null) return
        val index = shortcutsState.value.indexOfFirst { it.id.value == targetId }
        if (index < 0) return

        // The negative offset shifts the item back so it sits centred rather than at the leading
        // edge.
        val centerOffset = calculateCenterOffset(gridState, index, listType)
        gridState.k(index, -centerOffset)

        // Wait until the target tile has registered its focus requester.
        snapshotFlow { focusRequesters[ShortcutId(targetId)] }
            .filterNotNull()
            .first()
            .requestFocus()
        // Set only after focus was actually requested; an early return leaves this flag unchanged.
        focusRequestedState.value = true
    }
}
