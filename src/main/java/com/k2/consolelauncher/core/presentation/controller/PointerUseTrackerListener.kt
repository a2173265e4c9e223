/*
 * Clears the tracker's pointer flag when the device last recorded as a pointer is removed;
 * lastDeviceId itself is left unchanged.
 */
package com.k2.consolelauncher.core.presentation.controller

import android.hardware.input.InputManager

internal class PointerUseTrackerListener(
    private val tracker: PointerUseTracker,
) : InputManager.InputDeviceListener {
    override fun onInputDeviceAdded(deviceId: Int) = Unit

    override fun onInputDeviceChanged(deviceId: Int) = Unit

    override fun onInputDeviceRemoved(deviceId: Int) {
        if (deviceId == tracker.lastDeviceId) {
            tracker.mutableUsingPointer.value = false
        }
    }
}
