/*
 * Converts system intents and the Bluetooth adapter into the launcher's battery and Bluetooth
 * models; the status flow calls both.
 */
@file:JvmName("QuickSettingsGatewayAdapterKt")

package com.k2.consolelauncher.di.adapters

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.BatteryManager
import com.k2.consolelauncher.core.model.BatteryState
import com.k2.consolelauncher.core.model.BluetoothState

fun Intent?.parseBatteryState(): BatteryState? {
    if (this == null) return null
    // Devices without a battery report present = false.
    if (getBooleanExtra(BatteryManager.EXTRA_PRESENT, true).not()) return null
    val level = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // Missing extras default to -1, and a zero scale would divide by zero, so either case yields
    // null.
    if (level < 0 || scale <= 0) return null
    // Example: level 37 on scale 50 gives 74; out-of-range readings are clamped, so 120 of 100
    // gives 100.
    val pct = ((level * 100f) / scale).toInt().coerceIn(0, 100)
    val status = getIntExtra(
        BatteryManager.EXTRA_STATUS,
        BatteryManager.BATTERY_STATUS_UNKNOWN,
    )
    // A full battery also counts as charging.
    val charging =
        status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
    return BatteryState(percent = pct, charging = charging)
}

/** The Bluetooth radio's state; a device without an adapter has none. */
internal fun readBluetoothState(adapter: BluetoothAdapter?): BluetoothState = when {
    adapter == null -> BluetoothState.Unavailable
    adapter.isEnabled -> BluetoothState.On
    else -> BluetoothState.Off
}
