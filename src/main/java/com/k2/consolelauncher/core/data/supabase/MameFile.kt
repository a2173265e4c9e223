/*
 * Maps a serialized record's FileName and Name keys to two required strings.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MameFile(
    @SerialName("FileName") val fileName: String,
    @SerialName("Name") val name: String,
)
