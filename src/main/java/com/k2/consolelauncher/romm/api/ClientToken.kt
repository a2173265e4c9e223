package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Client token as returned by the server. Only [id] and [name] are
 * required; [rawToken] and the other optional fields may be absent.
 */
@Serializable
data class ClientToken(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String,
    val scopes: List<String> = emptyList(),
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("raw_token") val rawToken: String? = null,
) {
    // Leaves expiry, device id and raw token out of the string form.
    override fun toString(): String = "ClientToken(id=$id, name=$name, scopes=$scopes)"
}
