package com.k2.consolelauncher.updater

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing JSON key decodes to an empty value instead of failing.
 */
@Serializable
internal data class AssetDto(
    val name: String = "",
    val size: Long = 0L,
    @SerialName("browser_download_url") val url: String = "",
    // Optional; null when the field is absent.
    val digest: String? = null,
)
