package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for completing a sync session, carrying the counts of
 * completed and failed operations.
 */
@Serializable
data class CompleteRequest(
    @SerialName("operations_completed") val operationsCompleted: Int,
    @SerialName("operations_failed") val operationsFailed: Int,
)
