package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One install request for a ROM on a device, with its status and optional reason.
 */
@Serializable
data class InstallRequest(
    @SerialName("id") val id: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("rom_id") val romId: Int,
    @SerialName("file_ids") val fileIds: List<Int> = emptyList(),
    @SerialName("status") val status: String,
    @SerialName("reason") val reason: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
