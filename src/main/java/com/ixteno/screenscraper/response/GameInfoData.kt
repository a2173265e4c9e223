package com.ixteno.screenscraper.response

import com.ixteno.screenscraper.model.Game
import com.ixteno.screenscraper.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Envelope de réponse contenant l'utilisateur et le jeu.
 */
@Serializable
data class GameInfoData(
    @SerialName("ssuser")
    val user: UserInfo? = null,
    @SerialName("jeu")
    val game: Game
)
