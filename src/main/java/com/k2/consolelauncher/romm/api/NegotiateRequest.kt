package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Opens a sync session: the device, the saves it holds and every rom id it asks about (a rom id
 * without a client save lets the server offer a download).
 */
@Serializable
data class NegotiateRequest(
    @SerialName("device_id") val deviceId: String,
    @SerialName("saves") val saves: List<SyncClientSave>,
    @SerialName("rom_ids") val romIds: List<Int>,
)

/** One save this device holds, described by its content hash and time. */
@Serializable
data class SyncClientSave(
    @SerialName("rom_id") val romId: Int,
    @SerialName("file_name") val fileName: String,
    val slot: String? = null,
    val emulator: String? = null,
    @SerialName("content_hash") val contentHash: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("file_size_bytes") val fileSizeBytes: Long,
)

/** The server's plan for a sync session: one operation per rom. */
@Serializable
data class NegotiateResponse(
    @SerialName("session_id") val sessionId: Int,
    val operations: List<SyncOperation> = emptyList(),
)

/**
 * What to do with one rom's save: "upload", "download", "no_op", "conflict" or "delete".
 */
@Serializable
data class SyncOperation(
    @SerialName("rom_id") val romId: Int,
    val action: String,
    @SerialName("save_id") val saveId: Int? = null,
    @SerialName("file_name") val fileName: String? = null,
    val slot: String? = null,
    @SerialName("server_content_hash") val serverContentHash: String? = null,
    @SerialName("server_updated_at") val serverUpdatedAt: String? = null,
)
