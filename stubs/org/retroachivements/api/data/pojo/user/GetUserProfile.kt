// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetUserProfile.php.
package org.retroachivements.api.data.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded the same way: absent keys keep their defaults, so LastGameID, Motto and RichPresenceMsg
 * read null and the counts 0.
 */
class GetUserProfile {
    @Serializable
    data class Response(
        @SerialName("User") val user: String = "",
        @SerialName("UserPic") val userPic: String = "",
        @SerialName("MemberSince") val memberSince: String = "",
        @SerialName("RichPresenceMsg") val richPresenceMsg: String? = null,
        @SerialName("LastGameID") val lastGameID: Long? = null,
        @SerialName("ContribYield") val contribYield: Int = 0,
        @SerialName("ContribCount") val contribCount: Int = 0,
        @SerialName("TotalPoints") val totalPoints: Int = 0,
        @SerialName("TotalSoftcorePoints") val totalSoftcorePoints: Int = 0,
        @SerialName("TotalTruePoints") val totalTruePoints: Long = 0,
        @SerialName("Permissions") val permissions: Int = 0,
        @SerialName("Untracked") val untracked: Int = 0,
        @SerialName("ID") val id: Long = 0,
        @SerialName("UserWallActive") val userWallActive: Boolean = false,
        @SerialName("Motto") val motto: String? = null,
    )
}
