package com.k2.consolelauncher.feature.home.presentation

import android.view.KeyEvent
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.home_menus.handleGridKeyEvent
import androidx.compose.ui.input.key.KeyEvent

/**
 * Grid-edit key handler. While this grid's [shortcutId] is the one being moved, every key goes to
 * [handleGridKeyEvent] with the current [InputSettings]. While editing but not moving it, the B button is consumed
 * and finishes editing on key-up; any other key passes through. Returns false when not editing.
 */
private class EditModeKeys2(
    private val session: ShortcutListSession,
    private val shortcutId: ShortcutId,
    private val settingsProvider: () -> InputSettings,
    private val onLiftOut: (EdgeLiftDirection) -> Unit,
    private val onFinishEdit: () -> Unit,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        return if (!session.editState.isEditing()) {
            false
        } else if (session.movingShortcutId() == shortcutId) {
            handleGridKeyEvent(
                event = event.nativeKeyEvent,
                inputSettings = settingsProvider(),
                onLiftOut = onLiftOut,
                onAppendTail = session::appendTail,
                onDoneMoving = onFinishEdit,
            )
        } else if (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            // Key-down is also consumed, so no other handler reacts to half of the B press.
            if (event.nativeKeyEvent.action == KeyEvent.ACTION_UP) {
                onFinishEdit()
            }
            // Consumed on both actions so B does not reach any back or dismiss handling while
            // editing.
            true
        } else {
            false
        }
    }
}
