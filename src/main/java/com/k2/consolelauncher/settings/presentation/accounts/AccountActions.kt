package com.k2.consolelauncher.settings.presentation.accounts

import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.core.model.DiscordPresence

/** Callbacks for the account menu rows. */
class AccountActions(
    val retroSignInDialogSetter: (Boolean) -> Unit = {},
    val onRetroSignedIn: () -> Unit = { },
    val raTutorialSetter: (Boolean) -> Unit = {},
    val retroFriendsListSetter: (Boolean) -> Unit = {},
    val retroSignOut: () -> Unit = { },
    val clearRetroCache: () -> Unit = { },
    val discordSignIn: () -> Unit = { },
    val discordSignOut: () -> Unit = { },
    val discordPresenceToggle: (DiscordPresence) -> Unit = { _ -> },
    val discordNotificationToggle: (DiscordNotification) -> Unit = { _ -> },
    val detectExternalGamesSetter: (Boolean) -> Unit = {},
    val openUsageAccess: () -> Unit = { },
    val openAccessibility: () -> Unit = { },
    val screenScraperSignInDialogSetter: (Boolean) -> Unit = {},
    val onScreenScraperSignedIn: () -> Unit = { },
    val screenScraperSignOut: () -> Unit = { },
    val screenScraperManualsSetter: (Boolean) -> Unit = {},
    val iidbKeyDialogSetter: (Boolean) -> Unit = {},
    val iidbSignOut: () -> Unit = { },
    val steamSignIn: () -> Unit = { },
    val steamSignInDone: () -> Unit = { },
    val steamSignOut: () -> Unit = { },
)
