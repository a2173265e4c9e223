/*
 * Lists the eleven results that a request to add a friend can end in.
 */
package com.k2.consolelauncher.core.domain.online

enum class AddFriendOutcome { Sent, UnknownCode, Self, Duplicate, Blocked, FriendCap, AlreadyFriends, BadCode, RateLimited, Offline, Failed }
