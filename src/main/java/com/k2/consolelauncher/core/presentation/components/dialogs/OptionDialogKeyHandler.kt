package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/**
 * Handles the BUTTON_B key for the option dialog: leaves an open submenu,
 * or dismisses the dialog.
 */
internal class OptionDialogKeyHandler(
    private val onDismiss: () -> Unit,
    private val submenu: MutableState<OptionDialogData?>,
    private val backTarget: MutableState<OptionDialogData?>
) : (KeyEvent) -> Boolean {

    // Returns true if the event was consumed. Every BUTTON_B event is
    // consumed, but it only acts on key-up.
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeEvent = keyEvent.nativeKeyEvent
        return when (nativeEvent.keyCode) {
            // Any other key returns false so it keeps propagating to normal navigation.
            android.view.KeyEvent.KEYCODE_BUTTON_B -> {
                // Acting on key-up but consuming key-down too keeps a single press from also
                // reaching other handlers.
                if (keyEvent.type == KeyEventType.KeyUp) {
                    if (submenu.value != null) {
                        // Record which row to refocus on return, then pop.
                        backTarget.value = submenu.value
                        submenu.value = null
                    } else {
                        // Dismisses only at the top level; inside a submenu B just goes up one
                        // level.
                        onDismiss()
                    }
                }
                true
            }

            else -> false
        }
    }
}
