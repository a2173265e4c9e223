/*
 * Exposes friend state and friend requests as mutable flows, plus a suspend call to block or
 * unblock a friend. None starts them at false and an empty list and drops every setBlocked call.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Friendship operations. The default implementation is a no-op.
 */
interface OnlineFriends {
    val friends: MutableStateFlow<Boolean>
    /**
     * Requests are untyped, so consumers must cast each element.
     */
    val friendRequests: MutableStateFlow<List<Any>>

    /** Blocks or unblocks the friend with [friendKey]. */
    suspend fun setBlocked(friendKey: String, blocked: Boolean)

    data object None : OnlineFriends {
        private val _friends = MutableStateFlow(false)
        override val friends = _friends
        private val _selectedFriendId = MutableStateFlow<String?>(null)
        private val _friendRequests = MutableStateFlow(emptyList<Any>())
        override val friendRequests = _friendRequests
        override suspend fun setBlocked(friendKey: String, blocked: Boolean) {}
    }

}
