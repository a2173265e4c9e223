/*
 * Publishes, as a state flow, whether a mouse or touchpad was the latest kind of input seen, and
 * remembers that pointer's device id. Callers pass each event's source, tool type and device id to
 * updateFromEvent.
 */
package com.k2.consolelauncher.core.presentation.controller

import android.view.InputDevice
import android.view.MotionEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private const val UNKNOWN_POINTER_DEVICE_ID = -1

/**
 * Follows whether a pointer-like input source was used most recently.
 */
class PointerUseTracker {
    val mutableUsingPointer = MutableStateFlow(false)
    val usingPointer: StateFlow<Boolean> = mutableUsingPointer

    var lastDeviceId = UNKNOWN_POINTER_DEVICE_ID
        private set

    fun updateFromEvent(source: Int, toolType: Int, deviceId: Int) {
        // Branches are checked in order, so a touchscreen source clears the flag even with a mouse
        // tool type; an event matching none, such as a keyboard key, changes nothing.
        when {
            source.hasFlag(InputDevice.SOURCE_TOUCHSCREEN) -> {
                mutableUsingPointer.value = false
            }
            toolType == MotionEvent.TOOL_TYPE_MOUSE ||
                source.hasFlag(InputDevice.SOURCE_MOUSE) ||
                source.hasFlag(InputDevice.SOURCE_TOUCHPAD) -> {
                lastDeviceId = deviceId
                mutableUsingPointer.value = true
            }
            source.hasFlag(InputDevice.SOURCE_JOYSTICK) ||
            source.hasFlag(InputDevice.SOURCE_GAMEPAD) -> {
                mutableUsingPointer.value = false
            }
        }
    }

    companion object {
        /**
         * True only when every bit of flag is set, not just one shared bit.
         */
        private fun Int.hasFlag(flag: Int) = (this and flag) == flag
    }
}
