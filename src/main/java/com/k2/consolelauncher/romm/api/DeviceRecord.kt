package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Device registered on the server. Only `id` and `name` are required.
 */
@Serializable
data class DeviceRecord(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    val platform: String? = null,
    val client: String? = null,
    @SerialName("client_version") val clientVersion: String? = null,
    @SerialName("client_device_identifier") val clientDeviceIdentifier: String? = null,
    @SerialName("sync_mode") val syncMode: String? = null,
    val capabilities: JsonObject? = null,
)
