package com.k2.consolelauncher.retroachievements.domain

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
 * The RetroAchievements web API calls the app makes. Each returns the reply body, or null when the
 * call did not succeed.
 */
interface RetroAchievementsApi {
    suspend fun getUserCompletionProgress(username: String, count: Int, offset: Int): GetUserCompletionProgress.Response?

    suspend fun getUserRecentAchievements(username: String, minutes: Long): GetUserRecentAchievements.Response?

    suspend fun getUsersFollowingMe(): GetUsersFollowingMe.Response?

    suspend fun getUserProfile(username: String): GetUserProfile.Response?

    suspend fun getUserRecentlyPlayedGames(username: String): GetUserRecentlyPlayedGames.Response?

    /**
     * Game ids are Long here and in getGameInfoAndUserProgress, but fetchUserProgress takes a
     * comma-separated String of ids.
     */
    suspend fun getGame(gameId: Long): GetGame.Response?

    suspend fun fetchUserProgress(username: String, gameIds: String): GetUserProgress.Response?

    suspend fun getGameInfoAndUserProgress(gameId: Long, username: String): GetGameInfoAndUserProgress.Response?

    suspend fun getGameList(consoleId: Long): GetGameList.Response?

    suspend fun fetchFriends(): GetUsersIFollow.Response?
}
