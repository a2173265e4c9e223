package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Builds the friend list ([invoke]).
 */
internal class FriendListBlock(
    private val owner: RetroAchievements,
) {
    /**
     * Fetches the full friend/follower list: users you follow, users following you,
     * with mutual follows marked as [Relationship.Friend] and both one-ways kept as
     * [Relationship.Following]/[Relationship.Follower].
     *
     * Both API calls are issued concurrently.
     *
     * @return A [Result] containing the merged list, or an error result if
     *         either call fails.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<List<RAUser>> {
        ClLog.debug(LogCategory.Ra, "RetroAchievements", "getFriendList: Fetching friends for user '${owner.username}'")
        try {
            // Fetch both lists concurrently.
            val iFollowDeferred = scope.async { owner.api.fetchFriends() }
            val followingMeDeferred = scope.async { owner.api.getUsersFollowingMe() }

            // Either response is null when its API call failed.
            val iFollowResult = iFollowDeferred.await()
            val followingMeResult = followingMeDeferred.await()
            // The partial result is dropped if either side failed. The exception is caught below
            // and returned as a failed Result.
            if (iFollowResult == null || followingMeResult == null) {
                ClLog.log(LogCategory.Ra, LogLevel.Error, "RetroAchievements", "getFriendList: Error fetching friend list for user '${owner.username}' - API returned error", null)
                throw Exception("Error fetching friend list")
            }
            val iFollowUsers = iFollowResult.results
            val followingMeUsers = followingMeResult.results

            // A mutual follow shows up in both lists, once from each side, and both entries map to
            // Relationship.Friend. Distinct then collapses them into one entry, provided RAUser
            // equality covers these fields.
            val result = buildList {
                iFollowUsers.mapTo(this) {
                    RAUser(
                        username = it.user,
                        points = it.points,
                        pointsSoftcore = it.pointsSoftcore,
                        relationship = if (it.isFollowingMe) Relationship.Friend else Relationship.Following,
                    )
                }
                followingMeUsers.mapTo(this) {
                    RAUser(
                        username = it.user,
                        points = it.points,
                        pointsSoftcore = it.pointsSoftcore,
                        relationship = if (it.amIFollowing) Relationship.Friend else Relationship.Follower,
                    )
                }
            }.distinct()

            // Details are fetched one friend at a time, so the time taken grows with the size of
            // the list. Both recently played and profile must succeed, or neither is set and the
            // friend keeps its defaults.
            for (friend in result) {
                val recentlyPlayed = owner.api.getUserRecentlyPlayedGames(friend.username)
                val profile = owner.getUserProfile(friend.username)

                if (recentlyPlayed != null && profile != null) {
                    friend.recentlyPlayed = recentlyPlayed
                    friend.profile = profile
                }
            }

            // Sorting runs after the details loop, so the returned order depends only on username,
            // not on fetch order.
            val sortedFriends = result.sortedBy { it.username }

            ClLog.debug(LogCategory.Ra, "RetroAchievements", "getFriendList: Successfully fetched ${sortedFriends.size} friends for user '${owner.username}'")
            return Result.success(sortedFriends)

        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of being turned into a
            // failure result below.
            if (e is CancellationException) throw e
            ClLog.log(LogCategory.Ra, LogLevel.Error, "RetroAchievements", "getFriendList: Exception fetching friends for user '${owner.username}': ${e.message}", e)
            return Result.failure(e)
        }
    }
}
