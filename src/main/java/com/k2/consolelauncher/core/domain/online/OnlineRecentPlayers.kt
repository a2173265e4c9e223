package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementations fill players through refresh and empty it through clearRecent.
 */
interface OnlineRecentPlayers {
    /** Players recently played with. */
    val players: MutableStateFlow<List<Any>>
    fun refresh()

    fun clearRecent(): AddFriendOutcome

    /**
     * No-op default: players stays empty, and refresh and clearRecent change nothing.
     */
    data object None : OnlineRecentPlayers {
        private val _players = MutableStateFlow(emptyList<Any>())
        override val players = _players

        override fun refresh() {}

        override fun clearRecent() = AddFriendOutcome.Offline

    }

}
