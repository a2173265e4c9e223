/*
 * Describes one image record decoded with kotlinx.serialization, where each property reads a
 * capitalized key. A missing Region decodes as null, while every other field must be present.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "GameImage")
data class GameImage(
    @SerialName(value = "DatabaseID")
    val databaseID: Int,
    @SerialName(value = "FileName")
    val fileName: String,
    @SerialName(value = "Type")
    val type: String,
    @SerialName(value = "Region")
    val region: String? = null,
    @SerialName(value = "CRC32")
    val crc32: Long,
)
