/*
 * Serializable genre name for one language, read from the serialized key "langue".
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenreName(
    @SerialName("langue") val language: String,
    val text: String,
)
