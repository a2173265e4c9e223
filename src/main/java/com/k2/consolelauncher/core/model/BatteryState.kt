/*
 * Pairs a battery percentage with whether the device is charging.
 */
package com.k2.consolelauncher.core.model

data class BatteryState(
    val percent: Int,
    val charging: Boolean,
)
