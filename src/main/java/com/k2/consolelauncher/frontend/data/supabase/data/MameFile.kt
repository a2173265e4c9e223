/*
 * Pairs a MAME file name with a name, serialized under the FileName and Name keys.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
@SerialName("MameFile")
data class MameFile(
    @SerialName("FileName")
    val fileName: String,
    @SerialName("Name")
    val name: String,
)
