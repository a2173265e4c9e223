package com.k2.consolelauncher.romm.installs

import kotlinx.serialization.Serializable

/**
 * Persisted Send-to-Device settings: the master toggle plus the chosen server id and device id.
 */
@Serializable
data class SendToDeviceState(
    val enabled: Boolean = false,
    val serverId: String? = null,
    val deviceId: String? = null,
)
