/*
 * Returns RetroAchievements completion data once the adapter is ready. It returns null when there
 * is no client, the feature is disabled, or the call throws.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.PauseCompletion

internal class CompletionLoader(
    private val adapter: PauseDashboardGatewayAdapter,
) {

    suspend fun load(): PauseCompletion? {
        adapter.awaitReady()
        val achievements = adapter.retroAchievementsHandler.client ?: return null
        if (!adapter.isRetroAchievementsEnabled()) return null
        return runCatching { achievements.completion() }.getOrNull()
    }
}
