/*
 * Supplies the pause dashboard's data through suspend queries: completion, games, friends,
 * account, recent unlocks, achievements, controller count, play stats and library records. The
 * friends roster has both a plain read and a refresh, and friendsChanged signals roster changes so
 * that a collector knows when to read again.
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

interface PauseDashboardGateway {
    suspend fun identifyController(controllerId: String)
    suspend fun completion(): PauseCompletion?
    suspend fun game(gameId: String): PauseGame?
    /**
     * Emits whenever the friends roster changes.
     */
    fun friendsChanged(): Flow<Unit>
    /**
     * Returns a non-null roster, unlike the nullable account and completion lookups.
     */
    suspend fun friends(): PauseFriendsData
    suspend fun account(): PauseAccount?
    suspend fun recentUnlocks(): List<PauseUnlock>
    suspend fun refreshFriends(): PauseFriendsData
    suspend fun achievements(gameId: String): PauseAchievementsData?
    suspend fun controllers(): Int
    suspend fun playStats(): PausePlayStats

    // A library game's achievements, the signed-in summary and the game's playtime record.
    suspend fun loadSessions(appId: String): PauseAchievementsData
    /**
     * Nullable, while loadSessions has a non-null return type.
     */
    suspend fun loadSummary(): PlayerLibrarySummary?
    suspend fun loadPlaytime(appId: String): PlayerLibraryEntry?
}
