package com.ixteno.screenscraper.model

import kotlinx.serialization.Serializable

/**
 * Serialized system media entry; type and url must be present when decoding, while format and
 * region default to null.
 */
@Serializable
data class SystemMedia(
    val type: String,
    val url: String,
    val format: String? = null,
    val region: String? = null
)
