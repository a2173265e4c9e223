/*
 * Models the pause screen's Online box as exactly one of three cases: signed in with details,
 * signed out, or unavailable.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi

/**
 * The pause "Online" box's states.
 */
sealed interface PauseOnlineState {
    /**
     * Only requestCount and appearOffline are required; the other fields default to zero, false or
     * an empty list.
     */
    data class SignedIn(
        val requestCount: Int,
        val appearOffline: Boolean,
        val unreadMessages: Int = 0,
        val canInvite: Boolean = false,
        val recent: List<RecentPlayerUi> = emptyList(),
    ) : PauseOnlineState

    data object SignedOut : PauseOnlineState

    data object Unavailable : PauseOnlineState
}
