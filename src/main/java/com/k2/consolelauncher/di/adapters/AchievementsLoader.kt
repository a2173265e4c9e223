/*
 * Resolves achievement data for one game key once the adapter is ready. Data from a provider takes
 * priority over everything else. With no enabled RetroAchievements client, the result is
 * SignedOut. Otherwise the game id is resolved, and that game's info and user progress are fetched
 * and mapped.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.retroachievements.data.mapAchievements
import kotlinx.coroutines.CancellationException
import com.k2.consolelauncher.core.model.LogCategory
internal class AchievementsLoader(
    private val adapter: PauseDashboardGatewayAdapter,
    private val gameKey: String,
) {

    suspend fun load(): PauseAchievementsData {
        adapter.awaitReady()
        adapter.providerAchievements(gameKey)?.let { return it }
        val achievements = adapter.retroAchievementsHandler.client
            ?.takeIf { adapter.isRetroAchievementsEnabled() }
            ?: return PauseAchievementsData.SignedOut
        return try {
            val gameId = adapter.resolveGameId(achievements, gameKey)
                ?: return PauseAchievementsData.Unavailable
            val response = achievements.api.gameInfoAndUserProgress(gameId, achievements.username)
            if (response != null) {
                PauseAchievementsData.Loaded(mapAchievements(response).achievements, "RA")
            } else {
                PauseAchievementsData.Unavailable
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Ui, "PauseDashboardGateway", "achievements: lookup failed for $gameKey", e)
            PauseAchievementsData.Unavailable
        }
    }
}
