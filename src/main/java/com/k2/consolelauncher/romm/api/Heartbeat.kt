/*
 * Describes a heartbeat JSON object, mapping its upper-case keys onto four nested sections.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only SYSTEM must be present; a missing DEVICE_INSTALL, OIDC or FRONTEND key decodes as that
 * section's default-constructed instance.
 */
@Serializable
data class Heartbeat(
    @SerialName("SYSTEM") val system: HeartbeatSystem,
    @SerialName("DEVICE_INSTALL") val deviceInstall: DeviceInstallInfo = DeviceInstallInfo(),
    @SerialName("OIDC") val oidc: OidcInfo = OidcInfo(),
    @SerialName("FRONTEND") val frontend: FrontendInfo = FrontendInfo(),
)
