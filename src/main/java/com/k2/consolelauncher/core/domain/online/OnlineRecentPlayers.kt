package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementations fill players through refresh; addFriend sends a friend request to one of them.
 */
interface OnlineRecentPlayers {
    /** Players recently played with. */
    val players: MutableStateFlow<List<Any>>
    fun refresh()

    fun addFriend(userId: String): AddFriendOutcome

    /**
     * No-op default: players stays empty, refresh changes nothing and addFriend sends nothing (Offline).
     */
    data object None : OnlineRecentPlayers {
        private val _players = MutableStateFlow(emptyList<Any>())
        override val players = _players

        override fun refresh() {}

        override fun addFriend(userId: String) = AddFriendOutcome.Offline

    }

}
