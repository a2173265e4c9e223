package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Front-end settings reported by the server: whether username/password sign-in is disabled.
 */
@Serializable
data class FrontendInfo(
    @SerialName("DISABLE_USERPASS_LOGIN") val disableUserpassLogin: Boolean = false,
)
