package com.ixteno.screenscraper.response

import kotlinx.serialization.Serializable

/**
 * Réponse wrappant les détails complets d'un jeu.
 */
@Serializable
data class GameInfoResponse(
    val header: ResponseHeader,
    val response: GameInfoData
)
