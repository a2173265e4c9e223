/*
 * Exposes the platform's input-device ids and builds a ControllerCandidate for each id.
 */
package com.k2.consolelauncher.core.presentation.controller

import android.view.InputDevice

/** Real [InputDeviceSource], backed by `InputDevice`. */
internal object AndroidInputDeviceSource : InputDeviceSource {
    override fun getDeviceIds(): List<Int> = InputDevice.getDeviceIds().toList()
    /**
     * Returns null when no device currently has that id.
     */
    override fun getCandidate(deviceId: Int): ControllerCandidate? = InputDevice.getDevice(deviceId)?.toControllerCandidate()
}
