package com.ixteno.screenscraper.response

import kotlinx.serialization.Serializable

/**
 * Réponse wrappant les résultats d'une recherche de jeu.
 */
@Serializable
data class GameSearchResponse(
    val header: ResponseHeader,
    val response: GameSearchData
)
