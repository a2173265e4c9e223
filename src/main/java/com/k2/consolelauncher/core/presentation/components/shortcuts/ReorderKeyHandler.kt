/*
 * Moves the focused shortcut one slot earlier or later in the shared ordered list in response to a
 * key event, then reports the new id order through the callback. The handler plays drag feedback
 * before mutating the list. A coroutine then positions the grid around the new slot and restores
 * focus to the moved tile.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Handles keyboard-driven shortcut reordering through the configured input keys. */
internal class ReorderKeyHandler(
    private val enabled: Boolean,
    private val reorderable: Boolean,
    private val index: Int,
    private val onReorder: (List<ShortcutId>) -> Unit,
    private val scope: CoroutineScope,
    private val shortcutsState: MutableState<List<ShortcutViewState>>,
    private val vibrate: Vibrate,
    private val view: View,
    private val soundEffectsPlayer: SoundEffectsPlayer,
    private val lastDragMoveTimeMsState: MutableState<Long>,
    private val gridState: LazyGridState,
    private val listType: ShortcutListType,
    private val focusRequesters: SnapshotStateMap<ShortcutId, FocusRequester>,
) : (KeyEvent) -> Boolean {
    /** Moves the focused shortcut one slot when the configured input keys are pressed. */
    override fun invoke(event: KeyEvent): Boolean {
        val nativeKeyEvent = event.nativeKeyEvent
        // Returning false leaves the event unconsumed for other handlers.
        if (!enabled || !reorderable || !isInputSettingsKey(nativeKeyEvent)) return false
        // A null result carries no direction, so the event is also not consumed.
        val direction = nativeKeyEvent.keyEventToBoolean() ?: return false

        // A true direction moves toward index 0; clamping keeps the target inside the list.
        val targetIndex = if (direction) {
            (index - 1).coerceAtLeast(0)
        } else {
            (index + 1).coerceAtMost(shortcutsState.value.lastIndex)
        }
        // At either edge the key is still consumed, but nothing moves, sounds or vibrates.
        if (targetIndex == index) return true

        playDragFeedback(
            vibrate = vibrate,
            view = view,
            soundEffectsPlayer = soundEffectsPlayer,
            lastDragMoveTimeMsState = lastDragMoveTimeMsState,
        )
        val list = shortcutsState.value.toMutableList()
        // Removing and reinserting shifts the item by one: [A, B, C] at index 1 with target 0
        // becomes [B, A, C].
        list.add(targetIndex, list.removeAt(index))
        shortcutsState.value = list
        onReorder(shortcutsState.value.map { it.id })

        scope.launch {
            val offset = calculateCenterOffset(
                gridState = gridState,
                targetIndex = targetIndex,
                listType = listType,
            )
            gridState.k(targetIndex, -offset)
            val movedId = shortcutsState.value[targetIndex].id
            // The moved tile may not have registered its focus requester yet, so this suspends
            // until the map holds one for its id.
            snapshotFlow { focusRequesters[movedId] }
                .filterNotNull()
                .first()
                .requestFocus()
        }
        return true
    }
}
