// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetUserCompletionProgress.php, one page of the user's games.
package org.retroachivements.api.data.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetUserCompletionProgress {
    @Serializable
    data class Response(
        @SerialName("Count") val count: Long = 0,
        @SerialName("Total") val total: Long = 0,
        @SerialName("Results") val results: ArrayList<Progress> = arrayListOf(),
    )

    @Serializable
    data class Progress(
        @SerialName("GameID") val gameId: Long = 0,
        @SerialName("Title") val title: String = "",
        @SerialName("ImageIcon") val imageIcon: String = "",
        @SerialName("ConsoleName") val consoleName: String = "",
        @SerialName("MaxPossible") val maxPossible: Long = 0,
        @SerialName("NumAwarded") val numAwarded: Long = 0,
        @SerialName("NumAwardedHardcore") val numAwardedHardcore: Long = 0,
        @SerialName("MostRecentAwardedDate") val mostRecentAwardedDate: String = "",
        @SerialName("HighestAwardKind") val highestAwardKind: String = "",
        @SerialName("HighestAwardDate") val highestAwardDate: String = "",
    )
}
