package com.k2.consolelauncher.core.model

/**
 * One line of the device-info display. The value is a lambda, evaluated each
 * time the line is rendered.
 */
data class DeviceInfo(val title: String, val valueProvider: () -> Any?) {
    /** The on-screen line form. */
    override fun toString(): String = "$title: ${valueProvider()}"
}
