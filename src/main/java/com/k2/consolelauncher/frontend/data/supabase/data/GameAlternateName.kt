/*
 * Holds one alternate game title tied to a DatabaseID, decoded from records with capitalized keys.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record may leave out Region, which then decodes as null.
 */
@Serializable
@SerialName("GameAlternateName")
data class GameAlternateName(
    @SerialName("AlternateName") val alternateName: String,
    @SerialName("DatabaseID") val databaseID: Int,
    @SerialName("Region") val region: String? = null
)
