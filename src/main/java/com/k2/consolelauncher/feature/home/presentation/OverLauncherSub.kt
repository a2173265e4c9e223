package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseSubPage
import com.k2.consolelauncher.core.presentation.slots.OnlineSurface

/**
 * The sub-page the Over Launcher workspace opens with.
 */
sealed interface OverLauncherSub {
    data object Account : OverLauncherSub
    data object Report : OverLauncherSub
    data class Online(val surface: OnlineSurface) : OverLauncherSub

    /** A nearby lobby, optionally for one game. */
    data class Lobby(
        /** Game id carried in the page id, or null. */
        val gameId: String? = null,
        /** Whether this is the hosting variant ("lobby-host"). */
        val host: Boolean = false,
    ) : OverLauncherSub

    /** One chat conversation, by provider and key. */
    data class Conversation(val providerId: String, val key: String) : OverLauncherSub

    /** The pause sub-page this sub opens. */
    val page: PauseSubPage
        get() = when (this) {
            // These ids must match what PauseSubPage.toSub() parses, so every sub maps to a page
            // and back. A Conversation whose providerId contains ':' does not survive that round
            // trip, since the split moves the rest into key.
            Account -> PauseSubPage("account")
            Report -> PauseSubPage("report")
            is Online -> PauseSubPage("online:${surface.name}")
            is Lobby -> PauseSubPage(
                id = "${if (host) "lobby-host" else "lobby"}:${gameId.orEmpty()}",
                ownsShoulders = true,
            )
            is Conversation ->
                PauseSubPage("conversation:$providerId:$key")
        }

    /**
     * Route name for this sub, or null for a conversation.
     */
    val route: String?
        get() = when (this) {
            // The route names are separate from the page ids. Online ones use hyphenated names,
            // and both Lobby variants share "nearby".
            Account -> "account"
            Report -> "report"
            is Online -> when (surface) {
                // This when has no else branch, so a new OnlineSurface entry stops compilation
                // until it gets a route.
                OnlineSurface.SignIn -> "online-sign-in"
                OnlineSurface.AddFriend -> "online-add-friend"
                OnlineSurface.Requests -> "online-requests"
                OnlineSurface.Messages -> "online-messages"
                OnlineSurface.Invite -> "online-invite"
            }
            is Lobby -> "nearby"
            is Conversation -> null
        }
}
