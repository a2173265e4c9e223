package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Settings for the account screens. Every field has a default, so absent keys
 * deserialize to it.
 */
@Serializable
data class AccountsSettings(
    val retroAchievementsLoginInfo: RetroAchievementsLoginInfo = RetroAchievementsLoginInfo(),
    val discordLoginInfo: DiscordLoginInfo = DiscordLoginInfo(),
    val screenScraperLoginInfo: ScreenScraperLoginInfo = ScreenScraperLoginInfo(),
    val iidbLoginInfo: IidbLoginInfo = IidbLoginInfo(),
    /** Null = no saved selection. */
    val lastChatTarget: String? = null,
    /** Key = Discord user id, value = last message timestamp. */
    val dmUserIdToLastMessageTimestamp: Map<String, Long> = emptyMap(),
    val discordNotifications: Set<DiscordNotification> = setOf(DiscordNotification.DEFAULT),
    val screenScraperDownloadManuals: Boolean = false,
)
