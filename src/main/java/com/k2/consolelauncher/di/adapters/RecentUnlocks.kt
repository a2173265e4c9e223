package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.ClLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Most recent achievement unlocks for the pause dashboard.
 * Returns an empty list when no RetroAchievements instance is available, the user is
 * not logged in, or the lookup fails. Cancellation is rethrown.
 */
internal suspend fun PauseDashboardGatewayAdapter.recentUnlocks(): List<PauseUnlockItem> = coroutineScope {
    // Waits for the adapter to be ready before the instance and login state are read.
    awaitReady()
    val achievements = retroAchievements.instance()?.takeIf { isLoggedIn() }
        ?: return@coroutineScope emptyList()
    try {
        achievements.recentUnlocks(5)
            .also { try { unlocksSeen.record(it) } catch (ignored: Throwable) { /* recording failures are ignored */ } }
    } catch (e: CancellationException) {
        // Rethrown so cancellation is never swallowed by the generic Exception handler below.
        throw e
    } catch (e: Exception) {
        ClLog.warn(LogCategory.Ui, "PauseDashboardGateway", "recentUnlocks: lookup failed", e)
        emptyList()
    }
}
