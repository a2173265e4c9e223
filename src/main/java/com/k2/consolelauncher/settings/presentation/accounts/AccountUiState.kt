package com.k2.consolelauncher.settings.presentation.accounts

import com.k2.consolelauncher.core.domain.ExternalGameDetectionTier
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordAccountUser
import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.ixteno.screenscraper.model.UserInfo

/** State the account menu rows read; their callbacks are in [AccountActions]. */
data class AccountUiState(
    val retroAchievements: RetroAchievements? = null,
    val retroUsername: String = "",
    val showRetroSignInDialog: Boolean = false,
    val showRaTutorial: Boolean = false,
    val showRetroFriendsList: Boolean = false,
    val discordStatus: DiscordAccountStatus = DiscordAccountStatus.Disconnected,
    val discordUser: DiscordAccountUser? = null,
    val isDiscordSigningIn: Boolean = false,
    val discordPresence: Set<DiscordPresence> = emptySet(),
    val discordNotifications: Set<DiscordNotification> = emptySet(),
    val discordDetectExternal: Boolean = true,
    val externalDetectionTier: ExternalGameDetectionTier = ExternalGameDetectionTier.None,
    val accessibilityAvailable: Boolean = false,
    val screenScraperUsername: String = "",
    val screenScraperUserInfo: UserInfo? = null,
    val screenScraperDownloadManuals: Boolean = false,
    val showScreenScraperSignInDialog: Boolean = false,
    val iidbKeySet: Boolean = false,
    val showIidbKeyDialog: Boolean = false,
    val steamSignedIn: Boolean = false,
    val showSteamSignIn: Boolean = false,
)
