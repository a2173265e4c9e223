/*
 * Pairs a name with one alternate for it, read from the JSON keys Name and Alternate, both
 * required.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PlatformAlternateName")
data class PlatformAlternateName(
    @SerialName("Name") val name: String,
    @SerialName("Alternate") val alternate: String
)
