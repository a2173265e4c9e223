package com.k2.consolelauncher.settings.presentation.accounts

import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.core.model.DiscordPresence

/** Callbacks for the account menu rows. */
internal class AccountActions(
    val onSetRetroSignInDialog: (Boolean) -> Unit = {},
    val onRetroSignedIn: () -> Unit = { },
    val onSetRaTutorial: (Boolean) -> Unit = {},
    val onSetRetroFriendsList: (Boolean) -> Unit = {},
    val onRetroSignOut: () -> Unit = { },
    val onClearRetroCache: () -> Unit = { },
    val onDiscordSignIn: () -> Unit = { },
    val onDiscordSignOut: () -> Unit = { },
    val onToggleDiscordPresence: (DiscordPresence) -> Unit = { _ -> },
    val onToggleDiscordNotification: (DiscordNotification) -> Unit = { _ -> },
    val onSetDetectExternalGames: (Boolean) -> Unit = {},
    val onOpenUsageAccess: () -> Unit = { },
    val onOpenAccessibility: () -> Unit = { },
    val onSetScreenScraperSignInDialog: (Boolean) -> Unit = {},
    val onScreenScraperSignedIn: () -> Unit = { },
    val onScreenScraperSignOut: () -> Unit = { },
    val onSetScreenScraperDownloadManuals: (Boolean) -> Unit = {},
    val onSetIidbKeyDialog: (Boolean) -> Unit = {},
    val onIidbSignOut: () -> Unit = { },
    val onSteamSignIn: () -> Unit = { },
    val onSteamSignInDone: () -> Unit = { },
    val onSteamSignOut: () -> Unit = { },
)
