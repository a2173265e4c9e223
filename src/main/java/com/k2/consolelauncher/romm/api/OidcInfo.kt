package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The heartbeat's OIDC section; a missing value means OIDC sign-in is off. */
@Serializable
data class OidcInfo(
    @SerialName("ENABLED") val enabled: Boolean = false,
)
