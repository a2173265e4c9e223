package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditInput
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditPhase
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState

/** Transient UI state of the shortcut list: dialogs, edit session and the selected shortcut. */
class ShortcutListSession {
    /** A removal waiting to be carried out, if any. */
    var pendingRemoval: HomeRemoval? = null

    /** The active shortcut dialog; [ShortcutDialogState.None] when closed. */
    internal var shortcutDialog: ShortcutDialogState by mutableStateOf<ShortcutDialogState>(ShortcutDialogState.None)

    /** The hold-to-edit session state (see [HomeEditState]). */
    val editState = HomeEditState()

    /**
     * This is Compose state kept apart from editState.selectedId. It is set by beginSelection
     * through updateSelectedId, not by onTileTapped.
     */
    var selectedId by mutableStateOf<ShortcutId?>(null)

    /**
     * A tap on a tile while editing: tapping the tile being moved ends the move; with controller input a
     * repeated tap on the selected tile only acts while it is [EditPhase.Selected]; anything else selects it.
     */
    fun onTileTapped(id: String) {
        val moving = movingId()
        // A tap on the tile being moved always ends the move first and never reselects it,
        // whatever the input type.
        if (moving == id) {
            editState.commitMove()
            return
        }
        // Under controller input a repeat tap on the already selected tile never reselects it. It
        // only moves focus to the toolbar, and only in the Selected phase.
        if (editState.currentInput == EditInput.Controller) {
            if (editState.selectedId?.value == id) {
                if (editState.currentPhase is EditPhase.Selected) {
                    editState.toolbarOpen = true
                }
                return
            }
        }
        editState.select(ShortcutId.of(id), editState.currentInput)
    }

    fun beginSelection(id: String, input: EditInput) {
        editState.select(ShortcutId.of(id), input)
        // This keeps selectedId in step with the edit state that was just started.
        updateSelectedId(id)
    }

    /** The id of the tile being moved, or `null` when not in [EditPhase.Moving]. */
    fun movingId(): String? = (editState.currentPhase as? EditPhase.Moving)?.id?.value

    /**
     * Passing null clears the selection.
     */
    fun updateSelectedId(id: String?) {
        selectedId = id?.let(ShortcutId::of)
    }

    companion object
}
