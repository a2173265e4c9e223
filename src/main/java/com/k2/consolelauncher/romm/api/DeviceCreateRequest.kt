/*
 * Describes the JSON body for creating a device and maps camelCase properties to snake_case keys.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must supply name and clientVersion; every other field has a default.
 */
@Serializable
internal data class DeviceCreateRequest(
    val name: String,
    val platform: String = "android",
    val client: String = "console-launcher",
    @SerialName("client_version") val clientVersion: String,
    @SerialName("sync_mode") val syncMode: String = "api",
    @SerialName("client_device_identifier") val clientDeviceIdentifier: String? = null,
)
