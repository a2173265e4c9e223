package com.k2.consolelauncher.core.presentation.controller

/**
 * Reads the device properties needed for controller classification.
 */
internal interface InputDeviceSource {
    /**
     * Returns null when no device has this id, for example after it was removed.
     */
    fun getCandidate(deviceId: Int): ControllerCandidate?

    fun getDeviceIds(): List<Int>
}
