/*
 * Wraps one InputDevice and reads its name and battery level once, at construction, so a
 * Controller is a fixed snapshot and a new one must be built to see a changed battery.
 */
package com.k2.consolelauncher.gamepad.data

import android.os.Build
import android.view.InputDevice
import com.k2.consolelauncher.core.domain.Vibrate

class Controller(
    val device: InputDevice,
    vibrate: Vibrate,
) {
    val name: String = device.name
    val batteryPercent: Int
    val hasBatteryLevel: Boolean

    init {
        // Vendor name checks; their outcome is not kept.
        if (
            name.startsWith("Xbox", ignoreCase = true) ||
            name.startsWith("Microsoft", ignoreCase = true)
        ) {
        }
        else if (name.startsWith("Nintendo", ignoreCase = true)) {
        }
        else if (
            name.startsWith("Sony", ignoreCase = true) ||
            name.startsWith("PlayStation", ignoreCase = true) ||
            name.startsWith("DualShock", ignoreCase = true) ||
            name.startsWith("DualSense", ignoreCase = true)
        ) {
        }
        else if (
            name.startsWith("8BitDo", ignoreCase = true) ||
            name.startsWith("Steam", ignoreCase = true)
        ) {
        }
        else if (name.startsWith("JoyCon", ignoreCase = true)) {
        }

        // BatteryState exists only from API 31, so older devices get a null capacity here and take
        // the fallback values below.
        val capacity = when {
            Build.VERSION.SDK_INT >= 31 -> device.batteryState.capacity
            else -> null
        }

        // Capacity is a fraction, so 0.42 becomes 42; with no capacity the percent falls back to
        // 100.
        batteryPercent = (capacity?.times(100))?.toInt() ?: 100
        // A null capacity or one not above zero means no usable reading, so the UI can ignore the
        // fallback 100.
        hasBatteryLevel = capacity != null && capacity > 0
    }
}
