package com.k2.consolelauncher.core.presentation.focusplayer

import android.view.InputDevice
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/**
 * Détecte la **manette** émettrice de chaque touche pressée et publie son slot comme sélection active. Passif :
 * ne retourne **jamais** vrai, la touche continue donc vers les autres écouteurs.
 */
internal class FocusPlayerKeyHandler(val tracker: FocusPlayerTracker) : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeEvent = keyEvent
            .nativeKeyEvent
        // Only key presses count; key releases and repeats of other types are ignored.
        if (keyEvent.type != KeyEventType.KeyDown) return false
        val deviceId = nativeEvent.deviceId
        val source = nativeEvent.source
        val tracker = tracker

        // Keys from a gamepad or D-pad source are the only ones mapped; keyboard keys leave the
        // selection unchanged.
        if ((source and InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD ||
            (source and InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD
        ) {
            val assigner = tracker.slotAssigner

            // Touche d'un périphérique encore sans slot : recalcule le mapping avant de le lire.
            if (null == assigner.slotsByDevice[deviceId])
                // Runs on the key's thread, outside applyOn. If the device is still missing from
                // the list, the lookup below yields null and the selection stays as it was.
                tracker.assignSlots(tracker.source.listPlayerDevices())
            assigner.slotsByDevice[deviceId

            ]?.let {
                tracker.selectedSlot.value = it
            }
        }

        // Always false, so the key keeps going to the other handlers.
        return false
    }
}
