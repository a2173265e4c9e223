// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetGameInfoAndUserProgress.php: a game, its achievements keyed by id, and
// the user's progress on it.
package org.retroachivements.api.data.pojo.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetGameInfoAndUserProgress {
    @Serializable
    data class Response(
        @SerialName("ID") val id: Int = 0,
        @SerialName("Title") val title: String = "",
        @SerialName("ConsoleID") val consoleId: Int = 0,
        @SerialName("ForumTopicID") val forumTopicId: Int = 0,
        @SerialName("Flags") val flags: String? = null,
        @SerialName("ImageIcon") val imageIcon: String = "",
        @SerialName("ImageTitle") val imageTitle: String = "",
        @SerialName("ImageIngame") val imageInGame: String = "",
        @SerialName("ImageBoxArt") val imageBoxArt: String = "",
        @SerialName("Publisher") val publisher: String = "",
        @SerialName("Developer") val developer: String = "",
        @SerialName("Genre") val genre: String = "",
        @SerialName("Released") val released: String? = null,
        @SerialName("IsFinal") val isFinal: Int = 0,
        @SerialName("RichPresencePatch") val richPresencePatch: String = "",
        @SerialName("PlayersTotal") val playersTotal: Int = 0,
        @SerialName("GuideUrl") val guideUrl: String? = null,
        @SerialName("ConsoleName") val consoleName: String = "",
        @SerialName("ParentGameID") val parentGameId: String? = null,
        @SerialName("NumDistinctPlayers") val numDistinctPlayers: Long = 0,
        @SerialName("NumAchievements") val numAchievements: Int = 0,
        @SerialName("Achievements") val achievements: HashMap<String, Achievement> = hashMapOf(),
        @SerialName("NumAwardedToUser") val numAwardedToUser: Int = 0,
        @SerialName("NumAwardedToUserHardcore") val numAwardedToUserHardcore: Int = 0,
        @SerialName("NumDistinctPlayersCasual") val numDistinctPlayersCasual: Long = 0,
        @SerialName("NumDistinctPlayersHardcore") val numDistinctPlayersHardcore: Long = 0,
        @SerialName("UserCompletion") val userCompletion: String = "",
        @SerialName("UserCompletionHardcore") val userCompletionHardcore: String = "",
    ) {
        @Serializable
        data class Achievement(
            @SerialName("ID") val id: String = "",
            @SerialName("NumAwarded") val numAwarded: Long = 0,
            @SerialName("NumAwardedHardcore") val numAwardedHardcore: Long = 0,
            @SerialName("Title") val title: String = "",
            @SerialName("Description") val description: String = "",
            @SerialName("Points") val points: Long = 0,
            @SerialName("TrueRatio") val trueRatio: Long = 0,
            @SerialName("Author") val author: String = "",
            @SerialName("DateModified") val dateModified: String = "",
            @SerialName("DateCreated") val dateCreated: String = "",
            @SerialName("BadgeName") val badgeName: String = "",
            @SerialName("DisplayOrder") val displayOrder: Int = 0,
            @SerialName("MemAddr") val memAddr: String = "",
            @SerialName("Type") val type: String? = null,
            @SerialName("DateEarnedHardcore") val dateEarnedHardcore: String? = null,
            @SerialName("DateEarned") val dateEarned: String? = null,
        )
    }
}
