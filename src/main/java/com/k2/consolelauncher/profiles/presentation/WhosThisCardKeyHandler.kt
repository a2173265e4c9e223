package com.k2.consolelauncher.profiles.presentation

import android.view.InputDevice
import androidx.compose.ui.input.key.KeyEvent

/**
 * Keys from another device whose source has gamepad or joystick bits are consumed.
 * For the card's own device (or other sources), B / Back / Escape are consumed and call
 * [onBack] on key-up; any other key is passed on.
 */
internal class WhosThisCardKeyHandler(
    private val deviceId: Int,
    private val onBack: () -> Unit,
) : (KeyEvent) -> Boolean {
    override operator fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Events with no gamepad or joystick source bits count as active even from another device,
        // so a keyboard still works.
        val isFromActiveDevice = nativeEvent.deviceId == deviceId ||
            nativeEvent.source and (InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK) == 0
        // Gamepad input from other devices is swallowed so it cannot act on the card.
        if (!isFromActiveDevice) return true
        if (nativeEvent.keyCode !in dismissKeyCodes) return false
        // The key-down is consumed too, so one press calls onBack exactly once.
        if (nativeEvent.action == android.view.KeyEvent.ACTION_UP) onBack.invoke()
        return true
    }
}
