// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetGame.php, with the fields the app reads.
package org.retroachivements.api.data.pojo.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetGame {
    @Serializable
    data class Response(
        @SerialName("ID") val id: String = "",
        @SerialName("Title") val title: String = "",
        @SerialName("ConsoleName") val consoleName: String = "",
        @SerialName("Flags") val flags: String? = null,
        @SerialName("ImageIcon") val imageIcon: String = "",
        @SerialName("ImageBoxArt") val imageBoxArt: String = "",
        @SerialName("Publisher") val publisher: String = "",
        @SerialName("Developer") val developer: String = "",
        @SerialName("Genre") val genre: String = "",
        @SerialName("Released") val released: String? = null,
        @SerialName("GameTitle") val gameTitle: String = "",
        @SerialName("Console") val console: String = "",
    )
}
