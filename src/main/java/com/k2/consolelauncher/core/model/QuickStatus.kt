package com.k2.consolelauncher.core.model

/**
 * Snapshot of the status widgets: Wi-Fi, battery, clock time, Bluetooth and
 * the simplified [network] indicator.
 */
data class QuickStatus(
    val wifi: WifiState,
    val battery: BatteryState?,
    val timeMillis: Long,
    val bluetooth: BluetoothState = BluetoothState.Unavailable,
    val network: NetworkKind = NetworkKind.NONE,
)
