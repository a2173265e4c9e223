package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One physical file belonging to a [Rom]. A rom can have several of these,
 * grouped by [category]: "game", "update" or "dlc". [id] is the file's own id,
 * separate from [romId].
 */
@Serializable
data class RomFile(
    @SerialName("id") val id: Int,
    @SerialName("rom_id") val romId: Int,
    @SerialName("file_name") val fileName: String,
    @SerialName("file_path") val filePath: String = "",
    @SerialName("full_path") val fullPath: String = "",
    @SerialName("file_size_bytes") val sizeBytes: Long = 0,
    val category: String? = null,
    // Hash digests reported by RomM; null when not provided.
    @SerialName("crc_hash") val crcHash: String? = null,
    @SerialName("md5_hash") val md5Hash: String? = null,
    @SerialName("sha1_hash") val sha1Hash: String? = null,
    @SerialName("ra_hash") val raHash: String? = null,
    @SerialName("chd_sha1_hash") val chdSha1Hash: String? = null,
) {
    /**
     * The known values of category. Deserialization never checks category against this set, so a
     * file may carry another value or null.
     */
    companion object {
        /**
         * Exposed to Java as a plain static field on RomFile rather than through a getter on
         * Companion.
         */
        @JvmField
        val categories = setOf("game", "update", "dlc")
    }
}
