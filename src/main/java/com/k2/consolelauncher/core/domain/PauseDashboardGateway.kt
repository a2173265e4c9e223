package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PausePlayStats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface PauseDashboardGateway {
    /**
     * Null when nothing is current.
     */
    suspend fun getCurrent(): PlayerSnapshot? = null
    suspend fun getSessions(appId: String): List<PlaySessionRecord>
    /**
     * Empty by default.
     */
    suspend fun getEntries(): List<PlayerLibraryEntry> = emptyList()
    suspend fun getEntry(appId: String): PlayerLibraryEntry?
    suspend fun getSummary(): PlayerLibrarySummary?

    // Defaults to a plain read of the summary.
    suspend fun reloadSummary(): PlayerLibrarySummary? = getSummary()
    /**
     * Empty stats by default.
     */
    suspend fun getStats(): PausePlayStats = PausePlayStats()
    suspend fun getReport(): PlayerReport?
    suspend fun getLastSession(): PlaySessionRecord?
    suspend fun clearSession(appId: String) = Unit
    /**
     * The default emits nothing and completes at once.
     */
    fun getDefaultPacks(): Flow<List<PlayerLibraryEntry>> = emptyFlow()
}
