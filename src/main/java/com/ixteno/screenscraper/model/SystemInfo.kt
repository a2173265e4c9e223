/*
 * Serialized system record that needs only id when decoding; names reads the "noms" key, and the
 * other fields default to null.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SystemInfo(
    val id: String,
    val text: String? = null,
    @SerialName("noms")
    val names: SystemNames? = null,
    val extensions: String? = null,
    val medias: List<SystemMedia>? = null
)
