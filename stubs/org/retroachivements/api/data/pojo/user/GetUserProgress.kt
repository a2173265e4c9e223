// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetUserProgress.php, the user's progress keyed by game id.
package org.retroachivements.api.data.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetUserProgress {
    class Response : HashMap<String, Response.Progress>() {
        @Serializable
        data class Progress(
            @SerialName("NumPossibleAchievements") val numPossibleAchievements: Long = 0,
            @SerialName("PossibleScore") val possibleScore: Long = 0,
            @SerialName("NumAchieved") val numAchieved: Long = 0,
            @SerialName("ScoreAchieved") val scoreAchieved: Long = 0,
            @SerialName("NumAchievedHardcore") val numAchievedHardcore: Long = 0,
            @SerialName("ScoreAchievedHardcore") val scoreAchievedHardcore: Long = 0,
        )
    }
}
