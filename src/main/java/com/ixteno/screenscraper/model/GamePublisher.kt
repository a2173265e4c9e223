package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The publisher ("editeur"); the id is kept as a String, as the JSON gives it.
 */
@Serializable
data class GamePublisher(
    @SerialName("id")
    val id: String,
    @SerialName("text")
    val text: String
)
