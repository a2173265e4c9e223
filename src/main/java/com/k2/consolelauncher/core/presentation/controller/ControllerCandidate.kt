package com.k2.consolelauncher.core.presentation.controller

import android.view.InputDevice

/**
 * An attached input device considered as a controller claim candidate.
 */
data class ControllerCandidate(
    val sources: Int,
    val isVirtual: Boolean,
    val id: Int = 0,
    val name: String = "",
    val vendorId: Int = 0,
    val productId: Int = 0,
    /** Whether this device is external. Defaults to true. */
    val isExternal: Boolean = true,
    val hasFaceButtons: Boolean = false,
    val hasSticks: Boolean = false,
) {
    /**
     * True for a device that is neither flagged virtual nor named `virtual-*`, is not vendor
     * 6353 / product 256, reports a gamepad or joystick source, and has face buttons or sticks.
     */
    val isGamepad: Boolean
        get() {
            // Devices with this vendor/product pair are excluded regardless of their sources.
            val excludedVendorProduct = vendorId == 6353 && productId == 256
            if (!isVirtual && !name.startsWith("virtual-", ignoreCase = true) && !excludedVendorProduct) {
                // Either the gamepad or joystick bits suffice, but only alongside face buttons or
                // sticks.
                val hasGamepadSource =
                    sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD ||
                        sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
                if (hasGamepadSource && (hasFaceButtons || hasSticks)) return true
            }
            return false
        }

    companion object
}
