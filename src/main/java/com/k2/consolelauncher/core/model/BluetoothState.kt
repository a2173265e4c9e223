/*
 * Enumerates Bluetooth status as Unavailable, Off or On, in ordinal order.
 */
package com.k2.consolelauncher.core.model

enum class BluetoothState {
    Unavailable,
    Off,
    On,
}
