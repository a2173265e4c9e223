package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An alternate (e.g. regional) name for the game identified by [databaseID].
 */
@Serializable
data class GameAlternateName(
    @SerialName("AlternateName") val alternateName: String,
    @SerialName("DatabaseID") val databaseID: Int,
    @SerialName("Region") val region: String? = null,
)
