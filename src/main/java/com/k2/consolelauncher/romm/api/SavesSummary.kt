/*
 * Holds a decoded saves summary; a missing total_count decodes to zero and missing slots to an
 * empty list.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavesSummary(
    @SerialName("total_count") val totalCount: Int = 0,
    val slots: List<SlotSummary> = emptyList(),
)
