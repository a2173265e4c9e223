package com.k2.consolelauncher.retroachievements.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsApi
import org.retroachivements.api.RetroClient
import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.RetroCredentials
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

/**
 * Maps each RetroAchievementsApi call onto one RetroInterface call and returns only successful
 * bodies.
 */
class RetroInterfaceApiAdapter(
    private val api: RetroInterface
) : RetroAchievementsApi {

    /**
     * Builds its own RetroClient from the credentials; the primary constructor instead takes a
     * ready RetroInterface, so other implementations can be supplied.
     */
    constructor(username: String, apiKey: String) :
        this(RetroClient(RetroCredentials(username, apiKey)).api)

    /**
     * Fetches the list of users the authenticated user follows.
     */
    override suspend fun fetchFriends(): GetUsersIFollow.Response? =
        (api.getUsersIFollow() as? NetworkResponse.Success)?.body


    /**
     * Retrieves the user's progress.
     *
     * This method fetches progress information for the user's achievements.
     */
    override suspend fun fetchUserProgress(username: String, gameIds: String): GetUserProgress.Response? =
        (api.getUserProgress(username, gameIds) as? NetworkResponse.Success)?.body

    /**
     * Returns the users following the authenticated user, not a profile; callers expecting
     * profile fields should use getUserProfile.
     */
    override suspend fun getUsersFollowingMe(): GetUsersFollowingMe.Response? =
        (api.getUsersFollowingMe() as? NetworkResponse.Success)?.body

    /**
     * Returns the profile for the named user, which may be anyone, not only the signed-in account.
     */
    override suspend fun getUserProfile(username: String): GetUserProfile.Response? =
        (api.getUserProfile(username) as? NetworkResponse.Success)?.body

    /**
     * Retrieves games that the specified user has recently played.
     *
     * @param username The username to look up
     */
    override suspend fun getUserRecentlyPlayedGames(username: String): GetUserRecentlyPlayedGames.Response? =
        (api.getUserRecentlyPlayedGames(username) as? NetworkResponse.Success)?.body

    /**
     * Retrieves the game list for the given id.
     */
    override suspend fun getGameList(consoleId: Long): GetGameList.Response? =
        (api.getGameList(consoleId) as? NetworkResponse.Success)?.body

    /**
     * Retrieves information about a game and advanced user progress.
     *
     * @param gameId The game ID to query
     * @param username The username to look up
     */
    override suspend fun getGameInfoAndUserProgress(gameId: Long, username: String): GetGameInfoAndUserProgress.Response? =
        (api.getGameInfoAndUserProgress(username, gameId) as? NetworkResponse.Success)?.body

    /**
     * Returns null unless the response is NetworkResponse.Success; any error or failure response
     * is dropped rather than thrown.
     */
    override suspend fun getGame(gameId: Long): GetGame.Response? =
        (api.getGame(gameId) as? NetworkResponse.Success)?.body

    /**
     * The minutes value is passed through unchecked, so its range is whatever the remote service
     * accepts.
     */
    override suspend fun getUserRecentAchievements(
        username: String,
        minutes: Long
    ): GetUserRecentAchievements.Response? =
        (api.getUserRecentAchievements(username, minutes) as? NetworkResponse.Success)?.body

    /**
     * Null covers every non-success outcome alike, including a failed request, an error reply and
     * a decoding failure, so callers can't tell "no data" from "request failed".
     */
    override suspend fun getUserCompletionProgress(
        username: String,
        count: Int,
        offset: Int
    ): GetUserCompletionProgress.Response? =
        (api.getUserCompletionProgress(username, count, offset) as? NetworkResponse.Success)?.body
}
