/*
 * Pause dashboard gateway that answers every query without work: lookups give null, lists are
 * empty, the controller count is zero, and the friends, achievements and session calls return
 * their SignedOut values.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PauseAccount
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.model.PauseCompletion
import com.k2.consolelauncher.core.model.PauseFriendsData
import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.model.PausePlayStats
import com.k2.consolelauncher.core.model.PauseUnlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Stand-in [PauseDashboardGateway]: signed out, no data. */
class NoPauseDashboardGateway private constructor() : PauseDashboardGateway {
    /**
     * Returns Unit at once, and the controller id is ignored.
     */
    override suspend fun identifyController(controllerId: String) = Unit
    override suspend fun completion(): PauseCompletion? = null
    override suspend fun game(gameId: String): PauseGame? = null
    /**
     * emptyFlow completes at once, so collectors finish without ever receiving a change notice.
     */
    override fun friendsChanged(): Flow<Unit> = emptyFlow()
    override suspend fun friends(): PauseFriendsData = PauseFriendsData.SignedOut
    override suspend fun account(): PauseAccount? = null
    override suspend fun recentUnlocks(): List<PauseUnlock> = emptyList()
    /**
     * Refreshing changes nothing and gives the same SignedOut answer as friends.
     */
    override suspend fun refreshFriends(): PauseFriendsData = PauseFriendsData.SignedOut
    override suspend fun achievements(gameId: String): PauseAchievementsData =
        PauseAchievementsData.SignedOut
    override suspend fun controllers(): Int = 0
    /**
     * Returns PausePlayStats built with its default arguments.
     */
    override suspend fun playStats(): PausePlayStats = PausePlayStats()
    override suspend fun loadSessions(appId: String): PauseAchievementsData = PauseAchievementsData.SignedOut
    override suspend fun loadSummary(): PlayerLibrarySummary? = null
    override suspend fun loadPlaytime(appId: String): PlayerLibraryEntry? = null
}
