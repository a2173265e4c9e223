/*
 * Models one game record decoded with kotlinx.serialization, mapping French JSON keys such as
 * "noms" and "systeme" onto English property names; every property defaults to null, so a key
 * absent from the JSON leaves it null.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Game(
    val id: String? = null,
    @SerialName("romid") val romId: String? = null,
    @SerialName("notgame") val notGame: String? = null,
    @SerialName("noms") val names: List<GameName>? = null,
    @SerialName("systeme") val system: SystemInfo? = null,
    @SerialName("editeur") val publisher: GamePublisher? = null,
    @SerialName("developpeur") val developer: GameDeveloper? = null,
    @SerialName("joueurs") val players: GamePlayers? = null,
    @SerialName("note") val rating: GameRating? = null,
    val dates: List<GameDate>? = null,
    val classifications: List<GameClassification>? = null,
    val genres: List<GameGenre>? = null,
    val synopsis: List<Synopsis>? = null,
    val medias: List<GameMedia>? = null,
    val roms: List<RomInfo>? = null
)
