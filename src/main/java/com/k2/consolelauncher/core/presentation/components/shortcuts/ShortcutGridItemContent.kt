/*
 * Draws one item of the reorderable shortcut grid. It builds a modifier chain for drag, keys,
 * focus, scale, shake and border, builds the callbacks, and hands both to LaunchableView. Dragging
 * works only while expandedState is true and reordering is enabled, and the same condition turns
 * on the shake effect. Key events go to a ShortcutItemKeyHandler that shares shortcutStates,
 * vibrationTime and focusRequesters with the grid, so its moves and focus changes act on the
 * grid's shared state.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.core.presentation.components.shakeEffect
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.LaunchableView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.appShape
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableCollectionItemScope
import java.io.File

class ShortcutGridItemContent(
    private val reorderEnabled: Boolean,
    private val isEditMode: Boolean,
    private val itemIndex: Int,
    private val vibrator: Vibrate,
    private val view: View,
    private val soundPlayer: SoundEffectsPlayer,
    private val onReorder: (List<ShortcutId>) -> Unit,
    private val scope: CoroutineScope,
    private val gridState: LazyGridState,
    private val listType: com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutListType,
    private val onFocus: (ShortcutId) -> Unit,
    private val viewState: ShortcutViewState,
    private val shortcutData: ShortcutData,
    private val onShortcutEdit: (ShortcutEntity) -> Unit,
    private val onDialogStateChange: (ShortcutDialogState) -> Unit,
    private val dialogState: ShortcutDialogState,
    private val iconFile: File?,
    private val iconAlpha: Float?,
    private val tintMode: NinePatchTintMode,
    private val backgroundFile: File?,
    private val backgroundAlpha: Float?,
    private val expandedState: MutableState<Boolean>,
    private val shortcutStates: MutableState<List<ShortcutViewState>>,
    private val vibrationTime: MutableState<Long>,
    private val focusRequesters: SnapshotStateMap<ShortcutId, FocusRequester>,
    private val borderWidth: State<Dp>
) : @Composable ReorderableCollectionItemScope.(Boolean) -> Unit {
    @Composable
    override fun invoke(
        itemScope: ReorderableCollectionItemScope,
        isDragging: Boolean
    ) {
        // A dragged item grows to 1.1 scale. The change is animated, so the item eases between 1.0
        // and 1.1 instead of jumping.
        val elevation by animateFloatAsState(if (isDragging) 1.1f else 1.0f, label = "")
        // draggableHandle needs the ReorderableCollectionItemScope receiver, hence
        // with(itemScope). Outside expanded reorder mode the item is not a drag handle at all.
        val baseModifier = if (expandedState.value && reorderEnabled) {
            with(itemScope) { Modifier.draggableHandle() }
        } else {
            Modifier
        }

        // The handler is rebuilt only when one of these keys changes. shortcutStates,
        // vibrationTime and focusRequesters are not keys, so a new holder passed for any of them
        // is not picked up until a listed key changes.
        val keyEventHandler = remember(
            isEditMode,
            reorderEnabled,
            itemIndex,
            vibrator,
            view,
            soundPlayer,
            onReorder,
            scope,
            gridState,
            listType
        ) {
            ShortcutItemKeyHandler(
                isEditMode = isEditMode,
                reorderEnabled = reorderEnabled,
                itemIndex = itemIndex,
                onReorder = onReorder,
                scope = scope,
                shortcutStates = shortcutStates,
                vibrator = vibrator,
                view = view,
                soundPlayer = soundPlayer,
                vibrationTime = vibrationTime,
                gridState = gridState,
                listType = listType,
                focusRequesters = focusRequesters
            )
        }

        // This is recreated when onFocus or viewState changes, so focus events report the current
        // shortcut.
        val focusChangeHandler = remember(onFocus, viewState) {
            ShortcutItemFocusHandler(onFocus, viewState)
        }

        // Order matters here: the drag handle comes first, and scale comes before the border, so
        // the border is drawn scaled along with the item.
        val modifiers = baseModifier
            .onKeyEvent(keyEventHandler)
            .onFocusChanged(focusChangeHandler)
            .scale(elevation, elevation)
            .shakeEffect(expandedState.value && reorderEnabled)
            .then(
                if (borderWidth.value != 0.dp) {
                    // When the width is exactly 0.dp, no border modifier is added.
                    Modifier
                        .border(borderWidth.value, MaterialTheme.colorScheme.primary, appShape())
                } else {
                    Modifier
                }
            )

        // remember has no keys, so the wrapper keeps the expandedState holder from the first
        // composition, and a different holder passed later is ignored.
        val expandedHandler = remember {
            ShortcutExpandedState(expandedState)
        }

        // The callbacks are rebuilt on every recomposition with the current expanded value, so
        // they always see the latest edit and expanded flags.
        val callbacks = buildShortcutCallbacks(
            viewState = viewState,
            shortcutData = shortcutData,
            isEditMode = isEditMode,
            isExpanded = expandedState.value,
            onShortcutEdit = onShortcutEdit,
            onFocus = onFocus,
            onDialogStateChange = onDialogStateChange,
            expandedState = expandedHandler
        )

        // The icon, background and tint settings pass through unchanged.
        LaunchableView(
            viewState,
            callbacks,
            dialogState,
            shortcutData,
            modifiers,
            iconFile = iconFile,
            iconAlpha = iconAlpha,
            tintMode = tintMode,
            backgroundFile = backgroundFile,
            backgroundAlpha = backgroundAlpha,
        )
    }
}
