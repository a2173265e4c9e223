/*
 * Describes the header block that kotlinx.serialization decodes at the top of a response, such as
 * SystemsListResponse.
 */
package com.ixteno.screenscraper.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing error key decodes as null, while success is kept as text rather than a boolean.
 */
@Serializable
data class ResponseHeader(
    @SerialName("APIversion") val apiVersion: String,
    val dateTime: String,
    val commandRequested: String,
    val success: String,
    val error: String? = null
)
