// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetUserRecentlyPlayedGames.php, most recent first.
package org.retroachivements.api.data.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetUserRecentlyPlayedGames {
    class Response : ArrayList<Response.Game>() {
        @Serializable
        data class Game(
            @SerialName("GameID") val gameId: Long = 0,
            @SerialName("ConsoleName") val consoleName: String = "",
            @SerialName("Title") val title: String = "",
            @SerialName("ImageIcon") val imageIcon: String = "",
            @SerialName("ImageBoxArt") val imageBoxArt: String = "",
            @SerialName("LastPlayed") val lastPlayed: String = "",
            @SerialName("NumPossibleAchievements") val numPossibleAchievements: Long = 0,
            @SerialName("NumAchieved") val numAchieved: Long = 0,
            @SerialName("NumAchievedHardcore") val numAchievedHardcore: Long = 0,
        )
    }
}
