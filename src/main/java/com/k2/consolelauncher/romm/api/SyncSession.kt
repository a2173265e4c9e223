/*
 * Holds one sync session's status and operation counts, decoded from snake_case JSON with
 * kotlinx.serialization.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id must be present; missing keys take their defaults, so absent counts read as 0 and an
 * absent status as empty.
 */
@Serializable
data class SyncSession(
    @SerialName("id") val id: Int,
    @SerialName("device_id") val deviceId: String? = null,
    val status: String = "",
    @SerialName("operations_planned") val operationsPlanned: Int = 0,
    @SerialName("operations_completed") val operationsCompleted: Int = 0,
    @SerialName("operations_failed") val operationsFailed: Int = 0
)
