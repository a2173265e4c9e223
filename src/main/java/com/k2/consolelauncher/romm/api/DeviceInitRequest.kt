package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for initializing device authorization. */
@Serializable
data class DeviceInitRequest(
    @SerialName("client_device_identifier") val clientDeviceIdentifier: String,
    @SerialName("name") val name: String,
    @SerialName("client") val client: String = "console-launcher",
    @SerialName("platform") val platform: String = "android",
    @SerialName("client_version") val clientVersion: String,
    @SerialName("requested_scopes") val requestedScopes: List<String>,
)
