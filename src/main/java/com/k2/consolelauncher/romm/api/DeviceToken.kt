package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Access token issued to this device. `expires_at` is null when the server
 * sends no expiry. `scopes` lists the granted scopes.
 */
@Serializable
data class DeviceToken(
    @SerialName("access_token") val accessToken: String,
    @SerialName("device_id") val deviceId: String? = null,
    val scopes: List<String> = emptyList(),
    @SerialName("expires_at") val expiresAt: String? = null,
) {
    // The access token is left out so it never shows up in logs.
    override fun toString(): String =
        "DeviceToken(deviceId=$deviceId, scopes=$scopes, expiresAt=$expiresAt)"
}
