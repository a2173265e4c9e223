package com.k2.consolelauncher.core.domain.online

/** An inbound friend request. */
data class FriendRequestUi(val id: String, val fromUserId: String, val name: String, val createdAt: Long)
