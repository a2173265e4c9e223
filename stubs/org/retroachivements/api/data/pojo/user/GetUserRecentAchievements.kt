// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetUserRecentAchievements.php, the achievements unlocked in the last minutes.
package org.retroachivements.api.data.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetUserRecentAchievements {
    class Response : ArrayList<Response.Achievement>() {
        @Serializable
        data class Achievement(
            @SerialName("Date") val date: String = "",
            @SerialName("AchievementID") val achievementId: Long = 0,
            @SerialName("Title") val title: String = "",
            @SerialName("BadgeName") val badgeName: String = "",
            @SerialName("Points") val points: Int = 0,
            @SerialName("Type") val type: String? = null,
            @SerialName("GameTitle") val gameTitle: String = "",
            @SerialName("GameID") val gameId: Long = 0,
            @SerialName("ConsoleName") val consoleName: String = "",
            @SerialName("BadgeUrl") val badgeUrl: String = "",
            @SerialName("GameUrl") val gameUrl: String = "",
        )
    }
}
