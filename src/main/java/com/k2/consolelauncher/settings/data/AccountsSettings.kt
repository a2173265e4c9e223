/*
 * Groups account logins, chat state and Discord notification choices into one serializable value
 * whose defaults let absent fields decode.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

/**
 * By default every DiscordNotification entry is enabled.
 */
@Serializable
data class AccountsSettings(
    val retroAchievementsLoginInfo: RetroAchievementsLoginInfo = RetroAchievementsLoginInfo(),
    val discordLoginInfo: DiscordLoginInfo = DiscordLoginInfo(),
    val screenScraperLoginInfo: ScreenScraperLoginInfo = ScreenScraperLoginInfo(),
    val lastChatTarget: String? = null,
    val dmUserIdToLastMessageTimestamp: Map<String, Long> = emptyMap(),
    val discordNotifications: Set<DiscordNotification> = DiscordNotification.entries.toSet()
)
