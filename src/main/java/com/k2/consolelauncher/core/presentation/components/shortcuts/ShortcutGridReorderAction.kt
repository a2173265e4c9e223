/*
 * Handles one drag step in the reorderable shortcut grid. It looks up the source and target view
 * states by grid index, moves the source into the target's slot, reports the new id order and
 * plays drag feedback. A move from or onto an AddEntity item does nothing, so that item keeps its
 * place.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.CoroutineScope

class ShortcutGridReorderAction(
    private val onReorder: ((List<ShortcutId>) -> Unit)?,
    private val shortcutStates: MutableState<List<ShortcutViewState>>,
    private val vibrator: Vibrate,
    private val view: View,
    private val soundPlayer: SoundEffectsPlayer,
    private val vibrationTime: MutableState<Long>
) : suspend (CoroutineScope, LazyGridItemInfo, LazyGridItemInfo) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        from: LazyGridItemInfo,
        to: LazyGridItemInfo
    ) {
        // Grid indices are used directly as list indices, so shortcutStates must be in the grid's
        // item order.
        val fromViewState = shortcutStates.value[from.index]
        val toViewState = shortcutStates.value[to.index]

        val isFromAdd = fromViewState.entity is AddEntity
        val isToAdd = toViewState.entity is AddEntity

        if (!isFromAdd && !isToAdd) {
            shortcutStates.value = shortcutStates.value.toMutableList().apply {
                // removeAt followed by add moves one item. For example, [A,B,C,D] moved from 0 to
                // 2 gives [B,C,A,D].
                add(to.index, removeAt(from.index))
            }
            // onReorder is optional, and the local list is updated even when it is null.
            onReorder?.invoke(shortcutStates.value.map { it.id })
            playDragFeedback(
                vibrator = vibrator,
                view = view,
                soundPlayer = soundPlayer,
                vibrationTime = vibrationTime
            )
        }
    }
}
