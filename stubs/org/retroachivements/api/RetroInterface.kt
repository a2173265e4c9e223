// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): the web API calls the app makes, each answering a NetworkResponse.
package org.retroachivements.api

import com.haroldadmin.cnradapter.NetworkResponse
import org.retroachivements.api.data.pojo.ErrorResponse
import org.retroachivements.api.data.pojo.game.GetGame
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.system.GetGameList
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import org.retroachivements.api.data.pojo.user.GetUserProgress
import org.retroachivements.api.data.pojo.user.GetUserRecentAchievements
import org.retroachivements.api.data.pojo.user.GetUserRecentlyPlayedGames
import org.retroachivements.api.data.pojo.user.GetUsersFollowingMe
import org.retroachivements.api.data.pojo.user.GetUsersIFollow

interface RetroInterface {
    /** API_GetUserProfile.php: u. */
    suspend fun getUserProfile(username: String): NetworkResponse<GetUserProfile.Response, ErrorResponse>

    /** API_GetUserRecentAchievements.php: u, m (minutes back). */
    suspend fun getUserRecentAchievements(
        username: String,
        minutes: Long = 60,
    ): NetworkResponse<GetUserRecentAchievements.Response, ErrorResponse>

    /** API_GetGameInfoAndUserProgress.php: u, g. */
    suspend fun getGameInfoAndUserProgress(
        username: String,
        gameId: Long,
    ): NetworkResponse<GetGameInfoAndUserProgress.Response, ErrorResponse>

    /** API_GetUserCompletionProgress.php: u, c (page size), o (offset). */
    suspend fun getUserCompletionProgress(
        username: String,
        maxRecords: Int = 100,
        skipRecords: Int = 0,
    ): NetworkResponse<GetUserCompletionProgress.Response, ErrorResponse>

    /** API_GetUserProgress.php: u, i (comma-separated game ids). */
    suspend fun getUserProgress(
        username: String,
        gameId: String,
    ): NetworkResponse<GetUserProgress.Response, ErrorResponse>

    /** API_GetUserRecentlyPlayedGames.php: u, c, o. */
    suspend fun getUserRecentlyPlayedGames(
        username: String,
        count: Int = 10,
        offset: Int = 0,
    ): NetworkResponse<GetUserRecentlyPlayedGames.Response, ErrorResponse>

    /** API_GetUsersIFollow.php: o, c. */
    suspend fun getUsersIFollow(
        offset: Int = 0,
        count: Int = 100,
    ): NetworkResponse<GetUsersIFollow.Response, ErrorResponse>

    /** API_GetUsersFollowingMe.php: o, c. */
    suspend fun getUsersFollowingMe(
        offset: Int = 0,
        count: Int = 100,
    ): NetworkResponse<GetUsersFollowingMe.Response, ErrorResponse>

    /** API_GetGame.php: i. */
    suspend fun getGame(gameId: Long): NetworkResponse<GetGame.Response, ErrorResponse>

    /** API_GetGameList.php: i (console id), f (only games with achievements), h (with hashes). */
    suspend fun getGameList(
        consoleId: Long,
        shouldOnlyRetrieveGamesWithAchievements: Int = 0,
        shouldRetrieveGameHashes: Int = 0,
    ): NetworkResponse<GetGameList.Response, ErrorResponse>
}
