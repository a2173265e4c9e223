/*
 * Builds the pause-menu account card once the adapter reports ready. A RetroAchievements profile
 * is used when a client exists and the feature is enabled. Otherwise a signed-in Discord user in
 * the Ready state supplies the name and avatar. If neither applies, the result is null.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.PauseAccount

internal class AccountLoader(
    private val adapter: PauseDashboardGatewayAdapter,
) {

    suspend fun load(): PauseAccount? {
        adapter.awaitReady()
        val achievements = adapter.retroAchievementsHandler.client
            ?.takeIf { adapter.isRetroAchievementsEnabled() }
        if (achievements == null) {
            // Without RetroAchievements, fall back to the signed-in Discord user.
            val discord = adapter.discordAccountGateway
            if (discord.status.value == DiscordAccountStatus.Ready) {
                val currentUser = discord.currentUser
                if (currentUser != null) {
                    return PauseAccount(currentUser.displayName, currentUser.avatarUrl, null)
                }
            }
            return null
        }
        // The cached profile is tried before a fresh fetch. If the fetch throws, the result is
        // null, so the name falls back to the client username and the points stay null.
        val profile = runCatching {
            achievements.cachedProfile ?: achievements.userProfile(achievements.username)
        }.getOrNull()
        val name = profile?.user ?: achievements.username
        // The profile's picture path is relative, so it is prefixed with the site's base address.
        val avatarUrl = profile?.userPic?.let { "https://retroachievements.org" + it }
        val points = profile?.totalPoints
        val softcorePoints = profile?.totalSoftcorePoints
        // A failing recent-achievements call gives an empty list instead of losing the whole card.
        val recent = runCatching { achievements.recentAchievements() }.getOrDefault(emptyList())
        return PauseAccount(name, avatarUrl, points, softcorePoints, recentAchievements = recent)
    }
}
