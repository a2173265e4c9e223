package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.model.PauseFriendsData

/** Stand-in [PauseDashboardGateway]: signed out, no data. */
class NoPauseDashboardGateway private constructor() : PauseDashboardGateway {
    override suspend fun loadFriends(): PauseFriendsData = PauseFriendsData.SignedOut
    /**
     * Always an empty report.
     */
    override suspend fun loadReport(): List<Nothing> = emptyList()
    override suspend fun loadAchievements(gameId: String): PauseAchievementsData =
        PauseAchievementsData.SignedOut
    /**
     * Null means no summary is available, rather than zero.
     */
    override suspend fun loadSummary(): Long? = null
    override suspend fun loadPlaytime(gameId: String): Long? = null
}
