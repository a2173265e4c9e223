/*
 * Renders one shortcut of a reorderable lazy grid. The class is built once with the grid-wide
 * state and callbacks, and invoke is then called for each cell with that item's index. For each
 * cell it looks up the shortcut, works out whether it is selected, clickable and draggable, and
 * wraps ShortcutItemContent in a ReorderableItem. It then installs a focus effect for the cell.
 * The MutableState and SnapshotStateMap fields are shared, so any change to them is seen by the
 * caller and by every item built from the same instance.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import android.view.View

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import java.io.File

import kotlinx.coroutines.CoroutineScope

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * Content of one item in the shortcut grid.
 */
internal class ShortcutGridItem(
    private val shortcuts: List<ShortcutViewState>,
    private val selectedIds: Set<ShortcutId>,
    private val shortcutDataById: Map<ShortcutId, ShortcutData>,
    private val reorderEnabled: Boolean,
    private val reorderState: ReorderableLazyGridState,
    private val isDragging: MutableState<Boolean>,
    private val vibrate: Vibrate,
    private val view: View,
    private val soundPlayer: SoundEffectsPlayer,
    private val onItemFocus: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val gridState: LazyGridState,
    private val listType: ShortcutListType,
    private val onShortcutClick: (ShortcutEntity) -> Unit,
    private val onDialogRequest: (ShortcutDialogState) -> Unit,
    private val onFolderOpen: (String) -> Unit,
    private val dialogState: ShortcutDialogState,
    private val iconFile: File?,
    private val iconAlpha: Float?,
    private val tintMode: NinePatchTintMode,
    private val backgroundFile: File?,
    private val backgroundAlpha: Float?,
    private val isFocused: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val lastPositions: SnapshotStateMap<ShortcutId, Int>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
            // index must fall within shortcuts, otherwise the lookup throws.
            val shortcut = shortcuts[index]
            val key = shortcut.id
            // Remembering the requester under the shortcut id keeps the same FocusRequester across
            // recompositions. A new one is made when a different shortcut lands at this index.
            val focusRequester = remember(key) { FocusRequester() }
            val shortcutId = shortcut.id
            val isSelected = shortcutId in selectedIds
            
            // The add placeholder is the only entity that is not clickable, so it can never be
            // dragged.
            val isClickable = shortcut.entity !is AddEntity
            
            // Selected items animate their elevation toward 4 and unselected ones toward 0. The
            // content receives the animated State itself, not a plain float.
            val elevation = animateFloatAsState(if (isSelected) 4f else 0f)
            // This is null when no data is stored for this id, and the content receives it as it
            // is.
            val shortcutData = shortcutDataById[shortcutId]
            // Dragging needs all three conditions: reordering turned on, a clickable item, and the
            // shared drag flag set. For example, an add placeholder stays in place even while
            // dragging is active.
            val canDrag = reorderEnabled && isClickable && isDragging.value
            
            // The raw id string is the reorder key, and the focus requester is attached to the
            // whole reorderable cell.
            scope.ReorderableItem(
                state = reorderState,
                key = shortcut.id.value,
                modifier = Modifier.focusRequester(focusRequester),
                enabled = canDrag,
                animateItemModifier = Modifier,
            ) {
                ShortcutItemContent(
                    isClickable = isClickable,
                    reorderEnabled = reorderEnabled,
                    index = index,
                    vibrate = vibrate,
                    view = view,
                    soundPlayer = soundPlayer,
                    onItemFocus = onItemFocus,
                    coroutineScope = coroutineScope,
                    gridState = gridState,
                    listType = listType,
                    onShortcutClick = onShortcutClick,
                    shortcut = shortcut,
                    shortcutData = shortcutData,
                    onDialogRequest = onDialogRequest,
                    onFolderOpen = onFolderOpen,
                    dialogState = dialogState,
                    iconFile = iconFile,
                    iconAlpha = iconAlpha,
                    tintMode = tintMode,
                    backgroundFile = backgroundFile,
                    backgroundAlpha = backgroundAlpha,
                    isDragging = isDragging,
                    isFocused = isFocused,
                    isEditing = isEditing,
                    lastPositions = lastPositions,
                    elevation = elevation,
                )
            }
            
            // The effect object is rebuilt only when the shortcut or its requester changes. It
            // also receives the shared lastPositions map.
            val focusEffect = remember(shortcut, focusRequester) { 
                ShortcutFocusEffect(
                    lastPositions,
                    shortcut,
                    focusRequester,
                )
            }
            // The effect is keyed on the requester and the shortcut id. It is disposed and run
            // again whenever either one changes, and disposed when the cell leaves composition.
            DisposableEffect(focusRequester, shortcut.id, focusEffect)
        
    }
}
