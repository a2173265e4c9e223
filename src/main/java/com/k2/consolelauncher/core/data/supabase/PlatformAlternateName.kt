/*
 * Pairs a Name with an Alternate string, both required when the record is decoded.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlatformAlternateName(
    @SerialName("Name") val name: String,
    @SerialName("Alternate") val alternate: String,
)
