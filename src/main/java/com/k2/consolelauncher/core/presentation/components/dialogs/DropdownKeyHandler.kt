/*
 * Consumes gamepad B key events for dropdowns, dismissing only on release (action 1 is ACTION_UP).
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class DropdownKeyHandler(
    private val onDismiss: () -> Unit,
) : (ComposeKeyEvent) -> Boolean {

    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val nativeKeyEvent = keyEvent.nativeKeyEvent
        val isBack = nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BUTTON_B

        if (isBack && nativeKeyEvent.action == 1) {
            onDismiss()
        }

        // Down and up both return true, so neither reaches other handlers.
        return isBack
    }
}
