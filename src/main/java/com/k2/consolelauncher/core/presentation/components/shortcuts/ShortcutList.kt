/*
 * Shows a list of shortcuts as a single row, a grid or a single column, with optional reordering
 * by touch drag or by the move-left/move-right keys from the input settings. ShortcutList resolves
 * the data, theme values and dialog state, then hands them to ShortcutGridContent.
 * ShortcutGridContent keeps a local copy of the list so reorders show at once, and it pushes every
 * reordered list through onReorder. It also scrolls to and focuses a preselected shortcut once,
 * and builds the callbacks for each item. ShortcutGridLayout picks the lazy grid, and the private
 * helpers throttle drag feedback, center the scroll target and read the key bindings.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import cafe.adriel.voyager.navigator.LocalNavigator
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.settings.data.InputSettings
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.presentation.LaunchableView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.currentIconAlpha
import com.k2.consolelauncher.shortcuts.presentation.currentIconCachedFile
import com.k2.consolelauncher.shortcuts.presentation.currentIconTintMode
import com.k2.consolelauncher.shortcuts.presentation.currentLabelAlpha
import com.k2.consolelauncher.shortcuts.presentation.currentLabelCachedFile
import com.k2.consolelauncher.ui.theme.Dimensions
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * Shared shortcut list composable.
 *
 * Renders [ShortcutViewState]s through one of three layouts:
 *
 * - [ShortcutListType.Row] — horizontal single-row
 * - [ShortcutListType.Grid] — grid with configurable columns
 * - [ShortcutListType.Column] — vertical single column
 *
 * Optional drag-and-drop reordering via [onReorder].
 */
@Composable
fun ShortcutList(
    viewStates: List<ShortcutViewState>,
    shortcutData: List<ShortcutData>,
    type: ShortcutListType,
    location: ShortcutLocation,
    modifier: Modifier,
    onReorder: ((List<ShortcutViewState>) -> Unit)? = null,
    autoSelect: Boolean = false,
    selectedId: ShortcutId?,
    hiddenIds: Set<ShortcutId> = emptySet(),
    onItemClick: ((Int) -> Unit)? = null,
    onFocusChanged: (Int) -> Unit,
) {
    val appState = koinInject<AppState>()
    var dialogState by remember { mutableStateOf<ShortcutDialogState>(ShortcutDialogState.None) }

    // Keys the data by ShortcutId built from fullId, so each view state's ShortcutId(key) looks up
    // its data. If two entries share an id, the later one wins, as associateBy keeps the last.
    val dataMap = remember(shortcutData) {
        shortcutData.associateBy { ShortcutId(it.key.fullId) }
    }

    val iconCachedFile = currentIconCachedFile()
    val iconAlpha = currentIconAlpha()
    val iconTintMode = currentIconTintMode()
    val labelCachedFile = currentLabelCachedFile()
    val labelAlpha = currentLabelAlpha()

    // The focus callback tells AppState first and then the caller, so both see every focused
    // index.
    ShortcutGridContent(
        shortcuts = viewStates,
        dataMap = dataMap,
        dialogState = dialogState,
        listType = type,
        location = location,
        onReorder = onReorder,
        autoSelect = autoSelect,
        selectedId = selectedId,
        hiddenIds = hiddenIds,
        onItemClick = onItemClick,
        onFocusChanged = { index ->
            appState.onShortcutFocused(index)
            onFocusChanged(index)
        },
        onDialogRequest = { dialogState = it },
        modifier = modifier,
        iconCachedFile = iconCachedFile,
        iconAlpha = iconAlpha,
        iconTintMode = iconTintMode,
        labelCachedFile = labelCachedFile,
        labelAlpha = labelAlpha,
    )
}

@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun ShortcutGridContent(
    shortcuts: List<ShortcutViewState>,
    dataMap: Map<ShortcutId, ShortcutData>,
    dialogState: ShortcutDialogState,
    listType: ShortcutListType,
    location: ShortcutLocation,
    onReorder: ((List<ShortcutViewState>) -> Unit)?,
    autoSelect: Boolean,
    selectedId: ShortcutId?,
    hiddenIds: Set<ShortcutId>,
    onItemClick: ((Int) -> Unit)?,
    onFocusChanged: (Int) -> Unit,
    onDialogRequest: (ShortcutDialogState) -> Unit,
    modifier: Modifier,
    iconCachedFile: File?,
    iconAlpha: Float?,
    iconTintMode: NinePatchTintMode?,
    labelCachedFile: File?,
    labelAlpha: Float?,
) {
    val vibrate = koinInject<Vibrate>()
    val sfxPlayer = koinInject<SoundEffectsPlayer>()
    val view = LocalView.current
    val listState = rememberLazyGridState()
    // One FocusRequester per shortcut key, shared by the items and the auto-select effect that
    // focuses the target.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    // Holds the shown order on its own, so a reorder appears at once without waiting for the
    // caller. Any new shortcuts list from the caller replaces it.
    val internalShortcuts = remember { mutableStateOf(shortcuts) }
    val isDraggingState = remember { mutableStateOf(false) }
    val selectAddButton = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val lastDragVibrationTime = remember { mutableStateOf(0L) }

    LaunchedEffect(shortcuts) {
        internalShortcuts.value = shortcuts
    }
    LaunchedEffect(dialogState) {
        // While any dialog is open, the last shortcut gets autoSelect in its callbacks.
        selectAddButton.value = dialogState != ShortcutDialogState.None
    }

    val reorderEnabled = onReorder != null && location.allowsReordering
    // Moves the dragged item by removing it and inserting it at the target index. For example, [A,
    // B, C] from 0 to 2 becomes [B, C, A]. The result goes to the caller and drag feedback plays.
    val reorderableState = rememberReorderableLazyGridState(listState) { from, to ->
        val reordered = internalShortcuts.value.toMutableList().apply { add(to.index, removeAt(from.index)) }
        internalShortcuts.value = reordered
        onReorder?.invoke(reordered)
        performDragFeedback(vibrate, view, sfxPlayer, lastDragVibrationTime)
    }

    val currentShortcuts = internalShortcuts.value
    // An explicit selectedId wins if it is in the current list. Otherwise autoSelect picks the
    // first shortcut. Once isDraggingState is true, both cases yield null.
    val automaticSelectedId: ShortcutId? = when {
        !isDraggingState.value && selectedId != null &&
            currentShortcuts.any { ShortcutId(it.key) == selectedId } -> selectedId

        !isDraggingState.value && autoSelect && internalShortcuts.value.isNotEmpty() ->
            ShortcutId(internalShortcuts.value.first().key)

        else -> null
    }

    // Runs again whenever the target or the list changes, but after the first successful pass
    // isDraggingState is set, so automaticSelectedId stays null from then on.
    LaunchedEffect(automaticSelectedId, internalShortcuts.value) {
        val targetId = automaticSelectedId ?: return@LaunchedEffect
        val index = internalShortcuts.value.indexOfFirst { ShortcutId(it.key) == targetId }
        if (index < 0) return@LaunchedEffect
        // Scrolls with a negative offset so the target sits near the middle of the viewport
        // instead of at its start.
        listState.scrollToItem(index, calculateCenterOffset(listState, index, listType))
        // The requester exists only once that item has been composed; if it is missing, focus is
        // simply not requested.
        focusRequesters[internalShortcuts.value[index].key]?.requestFocus()
        // Automatic selection only applies until it has been shown once
        isDraggingState.value = true
    }

    val content: LazyGridScope.() -> Unit = {
        items(internalShortcuts.value, key = { it.key }) { shortcut ->
            val id = ShortcutId(shortcut.key)
            ReorderableItem(reorderableState, key = shortcut.key, enabled = reorderEnabled) {
                // getOrPut reuses any requester already stored for this key, so the effect above
                // and this item use the same instance.
                val focusRequester = remember(shortcut.key) {
                    focusRequesters.getOrPut(shortcut.key) { FocusRequester() }
                }
                // Only the item equal to the last element of the list gets autoSelect, and only
                // while selectAddButton is true.
                val callbacks = buildShortcutCallbacks(
                    shortcut = shortcut,
                    data = dataMap[id],
                    autoSelect = selectAddButton.value && shortcut == internalShortcuts.value.lastOrNull(),
                    reorderEnabled = reorderEnabled,
                    onSelect = onItemClick,
                    onFocusChanged = onFocusChanged,
                    onDialogStateChange = onDialogRequest,
                    onToggleDragMode = { performDragFeedback(vibrate, view, sfxPlayer, lastDragVibrationTime) },
                )
                LaunchableView(
                    state = shortcut,
                    callbacks = callbacks,
                    modifier = Modifier
                        .alpha(if (id in hiddenIds) 0f else 1f)
                        .focusRequester(focusRequester)
                        .draggableHandle(enabled = reorderEnabled)
                        .onPreviewKeyEvent { event ->
                            val moveLeft = event.keyEventToBoolean() ?: return@onPreviewKeyEvent false
                            // With reordering off, the move keys are not consumed and pass on to
                            // other handlers.
                            if (!reorderEnabled) return@onPreviewKeyEvent false
                            val current = internalShortcuts.value
                            val from = current.indexOf(shortcut)
                            val to = if (moveLeft) from - 1 else from + 1
                            // Out-of-range moves are consumed without change. For example, "move
                            // left" on index 0 gives to = -1, and "move right" on the last item
                            // gives to = size.
                            if (from < 0 || to !in current.indices) return@onPreviewKeyEvent true
                            val reordered = current.toMutableList().apply { add(to, removeAt(from)) }
                            internalShortcuts.value = reordered
                            onReorder?.invoke(reordered)
                            performDragFeedback(vibrate, view, sfxPlayer, lastDragVibrationTime)
                            // Scrolling is animated in the composition's scope, because the key
                            // handler itself is not a suspend context.
                            coroutineScope.launch { listState.animateScrollToItem(to) }
                            true
                        },
                    iconCachedFile = iconCachedFile,
                    iconAlpha = iconAlpha,
                    iconTintMode = iconTintMode,
                    labelCachedFile = labelCachedFile,
                    labelAlpha = labelAlpha,
                )
            }
        }
    }

    ShortcutGridLayout(
        listType = listType,
        state = listState,
        modifier = modifier,
        content = content,
    )
}

@Composable
fun ShortcutGridLayout(
    listType: ShortcutListType,
    state: LazyGridState,
    modifier: Modifier,
    content: LazyGridScope.() -> Unit,
) {
    val contentPadding = PaddingValues(Dimensions.contentPadding())

    when (listType) {
        is ShortcutListType.Row -> {
            // A row is a horizontal grid fixed to one row, so it scrolls sideways.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
            ) { content() }
        }

        is ShortcutListType.Grid -> {
            // If the Grid type leaves an arrangement unset, that axis falls back to even spacing
            // of Dimensions.itemSpacing().
            val horizontalArrangement = listType.horizontalArrangement ?: Arrangement.spacedBy(Dimensions.itemSpacing())
            val verticalArrangement = listType.verticalArrangement ?: Arrangement.spacedBy(Dimensions.itemSpacing())
            LazyVerticalGrid(
                columns = listType.columns,
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
            ) { content() }
        }

        is ShortcutListType.Column -> {
            // A column is a vertical grid fixed to one column and uses its own vertical
            // arrangement directly.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                verticalArrangement = listType.verticalArrangement,
            ) { content() }
        }
    }
}

/**
 * Shared by drag moves, key moves and drag-mode toggles, so all of them go through the same
 * throttle.
 */
private fun performDragFeedback(
    vibrate: Vibrate,
    view: View,
    sfxPlayer: SoundEffectsPlayer,
    lastDragVibrationTime: MutableState<Long>,
) {
    // uptimeMillis does not count deep sleep, so it is used only to measure short gaps. If the
    // last tick was at 1000, a call at 1030 is dropped. A call at 1050 plays the tick and becomes
    // the new reference.
    val uptimeMillis = SystemClock.uptimeMillis()
    // Throttle feedback to one tick every 45 ms
    if (uptimeMillis - lastDragVibrationTime.value < 45L) return
    lastDragVibrationTime.value = uptimeMillis
    vibrate.perform(view)
    sfxPlayer.play(SfxCue.DragTick)
}

/**
 * Suspends until the grid has laid out at least one visible item, then returns the offset once and
 * stops collecting.
 */
private suspend fun calculateCenterOffset(
    state: LazyGridState,
    index: Int,
    type: ShortcutListType,
): Int = snapshotFlow { state.layoutInfo }
    .mapNotNull { layoutInfo ->
        val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
            ?: layoutInfo.visibleItemsInfo.firstOrNull()
            ?: return@mapNotNull null
        // Row lists scroll horizontally, so width is measured; Grid and Column lists scroll
        // vertically, so height is measured.
        val horizontal = type is ShortcutListType.Row
        val viewportSize = if (horizontal) layoutInfo.viewportSize.width else layoutInfo.viewportSize.height
        // If the target item is not visible yet, the first visible item's size is used as an
        // estimate. For example, viewport 1000 and item 200 give -(800)/2 = -400. An odd gap such
        // as 801 gives -400.5, which roundToInt turns into -400.
        val itemSize = if (horizontal) item.size.width else item.size.height
        -(viewportSize - itemSize) / 2f
    }
    .first()
    .roundToInt()

@Composable
fun buildShortcutCallbacks(
    shortcut: ShortcutViewState,
    data: ShortcutData?,
    autoSelect: Boolean,
    reorderEnabled: Boolean,
    onSelect: ((Int) -> Unit)?,
    onFocusChanged: (Int) -> Unit,
    onDialogStateChange: (ShortcutDialogState) -> Unit,
    onToggleDragMode: () -> Unit,
): ShortcutCallbacks {
    // The two callback groups are built on every composition from composition locals and injected
    // services. Their equality decides whether the remembered ShortcutCallbacks below is rebuilt.
    val context = LocalContext.current
    val uninstallService = koinInject<ShortcutUninstallService>()
    val homeShortcutsRepository = koinInject<HomeShortcutsRepository>()
    val navigator = LocalNavigator.current
    val callbackScope = rememberCoroutineScope()

    // The display id is null when the view has no display, for instance before it is attached.
    val displayId = LocalView.current.display?.displayId

    val interactionCallbacks = ShortcutInteractionCallbacks(
        reorderEnabled = reorderEnabled,
        callbackScope = callbackScope,
        onSelect = onSelect,
        shortcut = shortcut,
        onDialogStateChange = onDialogStateChange,
        navigator = navigator,
        shortcutData = data,
        displayId = displayId,
        onFocusChanged = onFocusChanged,
        autoSelect = autoSelect,
        onToggleDragMode = onToggleDragMode,
    )

    val dialogCallbacks = ShortcutDialogCallbacks(
        onDialogStateChange = onDialogStateChange,
        callbackScope = callbackScope,
        navigator = navigator,
        uninstallService = uninstallService,
        shortcut = shortcut,
        homeShortcutsRepository = homeShortcutsRepository,
        context = context,
    )

    // The result is cached by key and both callback groups, so changes to data, autoSelect or the
    // callbacks are picked up for the same shortcut.
    return remember(shortcut.key, interactionCallbacks, dialogCallbacks) {
        ShortcutCallbacks(
            interaction = interactionCallbacks,
            dialogs = dialogCallbacks,
        )
    }
}

@Suppress("ReturnCount")
private fun androidx.compose.ui.input.key.KeyEvent.keyEventToBoolean(): Boolean? {
    if (!isInputSettingsKey()) return null
    val s = key.nativeKeyCode
    return when (s) {
        // If both settings hold the same key code, this first branch matches, so the key always
        // means "move left".
        getInputSettings().keyCodeMoveAppLeft -> true

        getInputSettings().keyCodeMoveAppRight -> false

        else -> null
    }
}

private fun androidx.compose.ui.input.key.KeyEvent.isInputSettingsKey(): Boolean {
    // Only key-up counts, so one press moves an item one step instead of once per down/up event.
    if (type != KeyEventType.KeyUp) return false
    val s = key.nativeKeyCode
    return s == getInputSettings().keyCodeMoveAppLeft || s == getInputSettings().keyCodeMoveAppRight
}

/**
 * Looked up through Koin's global context because the key helpers run outside composition. Each
 * call reads the current inputState value, so changed key bindings apply to the next key event.
 */
private fun getInputSettings(): InputSettings {
    val settingsRepo: SettingsRepository = GlobalContext.get().get()
    return settingsRepo.inputState.value
}
