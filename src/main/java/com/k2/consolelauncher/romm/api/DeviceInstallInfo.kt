package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `{ENABLED: bool}` payload; a missing value means disabled. */
@Serializable
data class DeviceInstallInfo(
    @SerialName("ENABLED") val enabled: Boolean = false,
)
