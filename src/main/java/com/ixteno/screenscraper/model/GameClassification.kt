/*
 * Maps a JSON object with required "type" and "text" strings to a serializable value.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameClassification(
    @SerialName("type")
    val type: String,

    @SerialName("text")
    val text: String
) {
    /**
     * Matches the format of the generated data class toString.
     */
    override fun toString(): String {
        return "GameClassification(type=$type, text=$text)"
    }
}
