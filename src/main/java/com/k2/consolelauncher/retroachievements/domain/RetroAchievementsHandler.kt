/*
 * Keeps the active RetroAchievements instance, a lifecycle state and a cached friends list as
 * Compose state, so UI that reads them recomposes when they change. initialize attaches the
 * instance to the friends gateway and, if the gateway reports active, moves to Running and fetches
 * friends. updateFriendsList is throttled by the injected clock and guarded against overlapping
 * calls. It does not check the state, so callers decide when it runs.
 */
package com.k2.consolelauncher.retroachievements.domain

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState.Running
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState.Uninitialized
import org.retroachivements.api.data.pojo.user.GetUserProgress
import com.k2.consolelauncher.core.model.LogCategory
/**
 * RetroAchievementsHandler - Manages RetroAchievements service state and friends list.
 *
 * Manages:
 * - Handler state (Uninitialized, Paused, Running)
 * - Friends list fetching and caching (2-minute intervals)
 * - RetroAchievements service readiness
 *
 * There is no worker loop; the friends list is only refreshed when [updateFriendsList] is called.
 */
class RetroAchievementsHandler(
    private val friendsGateway: RetroAchievementsFriendsGateway,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    companion object {
        /**
         * 120,000 ms is the minimum gap between two fetches.
         */
        private const val DEFAULT_UPDATE_INTERVAL_MILLIS = 2 * 60 * 1000L
    }

    private val achievementsState = mutableStateOf<RetroAchievements?>(null)
    val achievements: RetroAchievements? get() = achievementsState.value
    val isInitialized: Boolean
        get() = state != Uninitialized

    var state by mutableStateOf(Uninitialized)
        private set

    val friends = mutableStateListOf<RAUser>()
    // The user's progress per RA game id, filled by the platform achievements loader.
    internal val progressCache = mutableStateMapOf<Long, GetUserProgress.Response.Progress>()
    // Set when the latest fetch returned a failed Result; cleared by a successful fetch or by
    // initialize.
    var friendsFailed by mutableStateOf(false)
        private set

    val updateIntervalMillis: Long = DEFAULT_UPDATE_INTERVAL_MILLIS
    // Starts at 0, so the first call passes the throttle when the clock gives epoch millis.
    // initialize does not reset it, so re-initializing within two minutes of the last fetch does
    // not fetch again.
    private var lastUpdateTime = 0L
    // Plain flag: a second call that arrives while the first is suspended in fetchFriends returns
    // at once.
    private var updating = false

    suspend fun initialize(achievements: RetroAchievements?) {
        val user = achievements?.username ?: "none"
        ClLog.debug(LogCategory.Ra, "RetroAchievementsHandler", "initialize: Initializing with user '$user'")
        achievementsState.value = achievements
        friendsGateway.attach(achievements)
        friendsFailed = false
        // The state follows the gateway's isActive after attach, not whether achievements was
        // null; friends is not cleared here.
        state =
            if (!friendsGateway.isActive) {
                ClLog.debug(LogCategory.Ra, "RetroAchievementsHandler", "initialize: No RetroAchievements instance, state=Uninitialized")
                Uninitialized
            } else {
                ClLog.debug(LogCategory.Ra, "RetroAchievementsHandler", "initialize: RetroAchievements active for '$user', state=Running")
                Running
            }

        if (state == Running) {
            updateFriendsList()
        }
    }

    fun pause() {
        // Paused is left only through initialize, and other states stay unchanged.
        if (state == Running) state = RetroAchievementsHandlerState.Paused
    }

    suspend fun updateFriendsList() {
        if (updating) return
        val now = clock()
        // Example: a last fetch at 1,000,000 ms and now at 1,090,000 gives 90,000 < 120,000, so it
        // returns; at 1,120,000 it fetches.
        if (now - lastUpdateTime < updateIntervalMillis) return
        updating = true
        try {
            ClLog.debug(LogCategory.Ra, "RetroAchievementsHandler", "updateFriendsList: Fetching friends list")
            val rawFriendsResult = friendsGateway.fetchFriends()
            // A null result changes nothing but the timestamp.
            if (rawFriendsResult != null) {
                val rawFriends = rawFriendsResult.getOrNull()
                if (rawFriends == null) {
                    friendsFailed = true
                    ClLog.warn(
                        LogCategory.Ra,
                        "RetroAchievementsHandler",
                        "updateFriendsList: Fetch failed, keeping ${friends.size} cached friends",
                        rawFriendsResult.exceptionOrNull(),
                    )
                } else {
                    // Replaces the whole list, so friends no longer returned disappear; on a
                    // failed Result above, the old list is kept.
                    friends.clear()
                    friends.addAll(rawFriends)
                    friendsFailed = false
                    ClLog.debug(
                        LogCategory.Ra,
                        "RetroAchievementsHandler",
                        "updateFriendsList: Updated friends list with ${rawFriends.size} friends",
                    )
                }
            }
        } finally {
            // Runs on failure or exception too, so a failed fetch also waits a full interval
            // before the next try; now was taken before the fetch.
            lastUpdateTime = now
            updating = false
        }
    }
}
