package com.k2.consolelauncher.core.presentation

/**
 * Input facts about the device.
 */
data class InputCapabilities(
    /** The device has a touchscreen. */
    val touchscreen: Boolean = true,
    /** A mouse or other pointing device is connected. */
    val mouse: Boolean = false,
)
