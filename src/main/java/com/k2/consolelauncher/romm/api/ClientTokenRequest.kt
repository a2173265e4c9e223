package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body asking the server for a client token with the given
 * `name` and `scopes`. [expiresIn] is optional and left out when null.
 */
@Serializable
data class ClientTokenRequest(
    val name: String,
    val scopes: List<String>,
    @SerialName("expires_in") val expiresIn: String? = null,
)
