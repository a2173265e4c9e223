/*
 * Decodes a RomM user record; only id and username are required, while a missing role, scope list
 * or device id becomes empty or null.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RommUser(
    @SerialName("id") val id: Int,
    val username: String,
    val role: String = "",
    @SerialName("oauth_scopes") val oauthScopes: List<String> = emptyList(),
    @SerialName("current_device_id") val currentDeviceId: String? = null,
)
