/*
 * Describes one game image file tied to a DatabaseID, decoded from records with capitalized keys.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Region may be missing from a record, and CRC32 is read as a Long.
 */
@Serializable
@SerialName("GameImage")
data class GameImage(
    @SerialName("DatabaseID") val databaseID: Int,
    @SerialName("FileName") val fileName: String,
    @SerialName("Type") val type: String,
    @SerialName("Region") val region: String? = null,
    @SerialName("CRC32") val crc32: Long
)
