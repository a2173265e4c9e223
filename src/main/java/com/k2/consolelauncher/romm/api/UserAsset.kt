package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asset (save/state file) on RomM server.
 */
@Serializable
data class UserAsset(
    @SerialName("id") val id: Int,
    @SerialName("rom_id") val romId: Int,
    @SerialName("file_name") val fileName: String,
    @SerialName("file_size_bytes") val sizeBytes: Long = 0,
    val emulator: String? = null,
    val slot: String? = null,
    @SerialName("content_hash") val contentHash: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)
