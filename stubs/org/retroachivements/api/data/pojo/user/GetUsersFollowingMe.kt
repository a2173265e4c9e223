// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the reply of API_GetUsersFollowingMe.php.
package org.retroachivements.api.data.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetUsersFollowingMe {
    @Serializable
    data class Response(
        @SerialName("Count") val count: Long = 0,
        @SerialName("Total") val total: Long = 0,
        @SerialName("Results") val results: List<User> = emptyList(),
    )

    @Serializable
    data class User(
        @SerialName("User") val user: String = "",
        @SerialName("Points") val points: Long = 0,
        @SerialName("PointsSoftcore") val pointsSoftcore: Long = 0,
        @SerialName("AmIFollowing") val amIFollowing: Boolean = false,
    )
}
