package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.runtime.MutableState

/** Clears the visibility state while a dialog action is pending. */
internal class ResetVisibleState(
    private val dialogState: ShortcutDialogState,
    private val visibleState: MutableState<Boolean>,
) {
    /** Sets the visibility state to false when any dialog state other than none is active. */
    operator fun invoke() {
        // Visibility stays untouched while no dialog is active; it is only ever cleared here,
        // never set to true.
        if (dialogState != ShortcutDialogState.None) {
            visibleState.value = false
        }
    }
}
