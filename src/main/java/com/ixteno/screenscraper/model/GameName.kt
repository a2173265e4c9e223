package com.ixteno.screenscraper.model

import kotlinx.serialization.Serializable

/**
 * One of the game's names ("noms"), tagged with the region it is used in.
 */
@Serializable
data class GameName(
    val region: String,
    val text: String,
)
