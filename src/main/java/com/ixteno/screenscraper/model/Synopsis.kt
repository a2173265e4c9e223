/*
 * Serialized synopsis text paired with its language, which is read from the "langue" key.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Synopsis(
    @SerialName("langue")
    val language: String,
    val text: String
)
