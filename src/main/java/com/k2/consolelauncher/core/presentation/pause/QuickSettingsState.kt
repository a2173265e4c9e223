package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.BatteryState
import com.k2.consolelauncher.core.model.BluetoothState
import com.k2.consolelauncher.core.model.QuickLevel
import com.k2.consolelauncher.core.model.WifiState

/** Live state of the pause-menu quick-settings toolbar. */
data class QuickSettingsState(
    val volume: QuickLevel? = null,
    val brightness: QuickLevel? = null,
    val wifi: WifiState = WifiState.Unavailable,
    /** Battery level/charging, or null before the first reading. */
    val battery: BatteryState? = null,
    /** Device-clock time in epoch millis, or null before the first reading. */
    val clockMillis: Long? = null,
    /** Bluetooth adapter state. */
    val bluetooth: BluetoothState = BluetoothState.Unavailable,
)
