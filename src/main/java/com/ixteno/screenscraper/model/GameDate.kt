/*
 * Maps a JSON object with required "region" and "text" strings to a serializable value.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameDate(
    @SerialName("region")
    val region: String,

    @SerialName("text")
    val text: String
) {
    /**
     * Matches the format of the generated data class toString.
     */
    override fun toString(): String {
        return "GameDate(region=$region, text=$text)"
    }
}
