package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Edit-mode UI state of the home screen: the phase, the active input, whether the toolbar is
 * open and the selected shortcut.
 */
@Stable
class HomeEditState {
    private var phase by mutableStateOf<EditPhase>(EditPhase.Browse)
    private var input by mutableStateOf(EditInput.Touch)
    var toolbarOpen by mutableStateOf(false)
    var selectedShortcutId by mutableStateOf<ShortcutId?>(null)

    val editing: Boolean get() = phase != EditPhase.Browse
    val currentInput: EditInput get() = input
    val currentPhase: EditPhase get() = phase

    fun isEditing(): Boolean = editing

    @JvmName("switchInput")
    fun setInput(input: EditInput) {
        this.input = input
    }

    val selectedId: ShortcutId? get() = when (val p = phase) {
        EditPhase.Browse -> null
        is EditPhase.Selected -> p.id
        is EditPhase.Moving -> p.id
        is EditPhase.Resizing -> p.id
    }

    fun select(id: ShortcutId, input: EditInput) {
        this.input = input
        this.toolbarOpen = false
        // Any new selection starts with the toolbar closed and selectedShortcutId cleared.
        this.selectedShortcutId = null

        this.phase = EditPhase.Selected(id)
    }

    fun startMoving(id: ShortcutId?){
        val selected = phase
        // The target is id when given, otherwise the currently Selected id. With neither, nothing
        // changes.
        val target = id ?: when(selected.let { it as? EditPhase.Selected}?.id) {
            null -> return
            else -> selected.let { it as? EditPhase.Selected}?.id
        } ?: return

        when(selected) {
            // A move cannot start from Browse or during a resize. Both Selected and Moving switch
            // to Moving(target).
            EditPhase.Browse, is EditPhase.Resizing -> {}
            else -> {
                toolbarOpen = false
                selectedShortcutId = null
                phase = EditPhase.Moving(target)
            }
        }
    }

    /** Starts resizing the selected item; [originalSpan] is what Back restores. Only from Selected. */
    fun startResizing(originalSpan: GridSpan) {
        val p = phase as? EditPhase.Selected ?: return
        toolbarOpen = false
        phase = EditPhase.Resizing(p.id, originalSpan)
    }

    /** Moves the selection to [id]; only while an item is selected. */
    fun selectShortcut(id: ShortcutId) {
        // Ignored in Browse, Moving and Resizing.
        if(phase !is  EditPhase.Selected) return

        // Reselecting the same id keeps the toolbar open. Only a different id closes it.
        if (
            (phase as EditPhase.Selected).id != id
        ) {
            toolbarOpen = false
            selectedShortcutId = null

        }
        phase = EditPhase.Selected(id)


    }

    /** Ends a move and returns to the moved item's selection. */
    fun commitMove() {
        // A no-op unless moving. The recorded origin is dropped, so the new order stands.
        val p = phase as? EditPhase.Moving ?: return

        phase = EditPhase.Selected(p.id)

    }

    /** Ends a resize and returns to the resized item's selection. */
    fun finishResize() {
        val p = phase as? EditPhase.Resizing ?: return

        phase = EditPhase.Selected(p.id)

    }

    /** Records [order] as the move's origin unless one is already set. */
    fun setMovingOrder(order: List<ShortcutId>) {
        val p = phase as? EditPhase.Moving ?: return
        // The first call wins, so later calls during the same move keep the pre-move order that
        // Back restores.
        if (p.origin != null) return

        phase = p.copy(origin = order)

    }

    /** Resolves one Back press in edit mode, stepping out one layer at a time. */
    fun handleBack(): EditBack {
        val p = phase

        return when (p) {
            EditPhase.Browse -> EditBack.Ignored
            is EditPhase.Moving -> {
                phase = EditPhase.Selected(p.id)

                // order is null if setMovingOrder never ran during this move.
                EditBack.RestoreOrder(id = p.id, order = p.origin)


            }
            is EditPhase.Resizing -> {
                phase = EditPhase.Selected(p.id)
                EditBack.RestoreSpan(
                    id = p.id,
                    span = p.originalSpan
                )
            }
            /** The toolbar closes first; the next Back leaves edit mode. */
            is EditPhase.Selected -> {
                if (toolbarOpen) {
                    toolbarOpen = false
                    EditBack.ToolbarClosed
                } else {
                    // Only reached with the toolbar already closed.
                    phase = EditPhase.Browse
                    EditBack.Exited

                }
            }
        }
    }

    /**
     * input is left as it was.
     */
    fun reset() {
        toolbarOpen = false
        selectedShortcutId = null
        phase = EditPhase.Browse
    }
}
