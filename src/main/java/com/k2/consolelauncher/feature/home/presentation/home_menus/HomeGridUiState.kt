package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.firstIsAddEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import unnamed.EditModeState

/**
 * UI state holder for the home grid. The edit session itself lives in [HomeEditState]; this class
 * keeps the drag state, the selected tile, the shortcut dialog state and the tiles' focus requesters.
 */
@Stable
class HomeGridUiState(
    val editMode: EditModeState,
    val removal: HomeRemoval? = null,
) {
    // Stable state cells for observation
    internal val dialogState = mutableStateOf<ShortcutDialogState>(ShortcutDialogState.None)
    val editState = HomeEditState()
    private val selectedId = mutableStateOf<ShortcutId?>(null)

    val pendingTile = mutableStateOf<ShortcutId?>(null)

    // Focus requesters of the rendered tiles
    val focusRequesters = mutableMapOf<ShortcutId, FocusRequester>()

    /**
     * Null unless the current phase is Moving; resizingId works the same way for Resizing.
     */
    val movingId: String? get() = (editState.currentPhase as? EditPhase.Moving)?.id?.value

    fun selectedId(): String? = selectedId.value?.let { it.value }
    fun setSelectedId(id: String?) {
        selectedId.value = id?.let { ShortcutId.of(it) }
    }
    val resizingId: String? get() = (editState.currentPhase as? EditPhase.Resizing)?.id?.value

    fun anyActionTriggered(latestIds: List<ShortcutId>): Boolean {
        // An empty list never reaches the focus lookups.
        if (latestIds.isEmpty()) return false
        // Stops at the first tile whose focus request succeeds; a failing request counts as false.
        return latestIds.any { id ->
            focusRequesters[ShortcutId.of(id.value)]?.let { requester ->
                runCatching { requester.requestFocus() }.getOrDefault(false)
            } ?: false
        }
    }

    fun startEdit(id: String, input: EditInput) {
        // Only toggles when editing is off; an active session keeps its drag state when another
        // tile is selected.
        if (!editMode.isEnabled()) {
            // Toggles editing on; a toggle that ends up disabled resets the drag state.
            editMode.enabled.value = !editMode.isEnabled()
            if (!editMode.isEnabled()) editMode.reset()
        }
        editState.select(ShortcutId.of(id), input)
        setSelectedId(id)
    }

    fun runAction(id: String) {
        // Does nothing when the tile has no registered requester.
        focusRequesters[ShortcutId.of(id)]?.requestFocus()
    }

    /** Handles Back by unwinding one edit-session step and reacting to the result only. */
    fun handleEditBack(
        onOrderChanged: (List<ShortcutId>) -> Unit,
        onSpanChanged: (ShortcutId, GridSpan) -> Unit,
    ) {
        when (val action = editState.handleBack()) {
            is EditBack.RestoreOrder -> {
                // A null order means there was nothing to restore, so the selection and callback
                // are both left alone.
                action.order?.let { order ->
                    setSelectedId(action.id.value)
                    onOrderChanged(order)
                }
            }
            is EditBack.RestoreSpan -> onSpanChanged(action.id, action.span)
            EditBack.Exited -> {
                editMode.enabled.value = false
                editMode.reset()
            }
            // After the toolbar closes, focus goes back to the selected tile's own requester.
            EditBack.ToolbarClosed -> editState.selectedId?.value?.let(::runAction)
            EditBack.Ignored -> Unit
        }
    }

    fun moveTile(
        order: ArrayList<ShortcutId>,
        id: String,
        up: Boolean,
        onOrderChanged: (List<ShortcutId>) -> Unit,
    ): List<ShortcutId>? {
        val index = order.indexOf(ShortcutId.of(id))
        // firstIsAddEntity appears to count trailing entries that cannot move; the move stays
        // within the first movableCount entries.
        val movableCount = order.size - order.firstIsAddEntity()
        val newOrder =
            if (index in 0 until movableCount) {
                val target = if (up) index - 1 else index + 1
                // Clamping keeps the first tile from moving up and the last movable tile from
                // moving down; both cases return the same order and yield null.
                val boundedTarget = target.coerceIn(0, movableCount - 1)
                if (boundedTarget == index) {
                    order
                } else {
                    // Works on a copy so the caller's list still holds the previous order, which
                    // is compared and handed to setMovingOrder below.
                    ArrayList(order).apply { add(boundedTarget, removeAt(index)) }
                }
            } else {
                order
            }

        // Null means nothing moved, as when the id is absent, sits beyond the movable range, or is
        // already at an end.
        if (newOrder == order) return null
        // Hands over the order from before this step.
        if (movingId == id) editState.setMovingOrder(order)
        onOrderChanged(newOrder)
        setSelectedId(id)
        return newOrder
    }

    /** Records the focused tile as the selected one. */
    fun onTileFocused(id: String) {
        setSelectedId(id)
    }

    /** Opens or closes the edit toolbar of the selected tile [id]; other tiles are left alone. */
    fun toggleMenu(id: String) {
        if (editState.selectedId?.value == id) editState.toolbarOpen = !editState.toolbarOpen
    }

    fun toggleSelection(id: String) {
        when {
            movingId == id -> editState.commitMove()
            resizingId == id -> editState.finishResize()
            // A second press on the already selected tile opens its toolbar; other presses change
            // nothing here.
            editState.selectedId?.value == id && editState.currentPhase is EditPhase.Selected -> editState.toolbarOpen = true
        }
    }
}
