package com.ixteno.screenscraper.model

import kotlinx.serialization.Serializable

/**
 * The number of players ("joueurs") as the API writes it, for example "1-2".
 */
@Serializable
data class GamePlayers(val text: String)
