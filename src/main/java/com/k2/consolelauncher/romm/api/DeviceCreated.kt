/*
 * Serializable pair of a device's id, stored under the device_id key, and its name.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceCreated(
    @SerialName("device_id") val deviceId: String,
    val name: String,
)
