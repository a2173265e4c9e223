package com.ixteno.screenscraper.response

import com.ixteno.screenscraper.model.Game
import com.ixteno.screenscraper.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Envelope de réponse (la valeur de la clé "response" dans le JSON).
 * Contient les informations d'utilisateur et la liste des jeux trouvés.
 */
@Serializable
data class GameSearchData(
    @SerialName("ssuser")
    val user: UserInfo? = null,
    @SerialName("jeux")
    val games: List<Game>? = null
)
