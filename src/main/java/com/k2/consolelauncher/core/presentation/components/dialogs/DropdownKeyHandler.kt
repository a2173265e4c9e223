package com.k2.consolelauncher.core.presentation.components.dialogs

import android.view.KeyEvent

import unnamed.f94
import unnamed.vz4

internal class DropdownKeyHandler(
    private val onDismiss: () -> Unit,
) : (f94) -> Boolean {

    /**
     * Consumes every B-button event, down and up, so neither reaches other handlers. Dismiss runs
     * only for the action value 1, which is ACTION_UP.
     */
    override fun invoke(keyEvent: f94): Boolean {
        val nativeKeyEvent = keyEvent.a
        val isBack = nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BUTTON_B

        if (isBack && vz4.G(nativeKeyEvent) == 1) {
            onDismiss()
        }

        return isBack
    }
}
