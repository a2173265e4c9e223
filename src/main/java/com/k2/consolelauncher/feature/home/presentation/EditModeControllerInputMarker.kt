package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.home_menus.EditInput
import androidx.compose.ui.input.key.KeyEvent

/**
 * While edit mode is open, records that the input comes from a controller. Never consumes the key.
 */
private class EditModeControllerInputMarker(
    private val session: ShortcutListSession,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only marks the input source; returning false lets the later handlers still act on the
        // same key.
        if (session.editState.isEditing()) session.editState.setInput(EditInput.Controller)
        return false
    }
}
