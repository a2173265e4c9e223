/*
 * Maps a JSON object with required "id" and "text" strings to a serializable value.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameDeveloper(
    @SerialName("id")
    val id: String,

    @SerialName("text")
    val text: String
) {
    /**
     * Matches the format of the generated data class toString.
     */
    override fun toString(): String {
        return "GameDeveloper(id=$id, text=$text)"
    }
}
