// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetGameList.php, the games of one console.
package org.retroachivements.api.data.pojo.system

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetGameList {
    class Response : ArrayList<Response.Game>() {
        @Serializable
        data class Game(
            @SerialName("ID") val id: Long = 0,
            @SerialName("Title") val title: String = "",
            @SerialName("ConsoleID") val consoleId: Long = 0,
            @SerialName("ConsoleName") val consoleName: String = "",
            @SerialName("ImageIcon") val imageIcon: String = "",
        )
    }
}
