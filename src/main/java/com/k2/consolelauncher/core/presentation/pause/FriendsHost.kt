package com.k2.consolelauncher.core.presentation.pause

/**
 * The host capabilities the friends screen gates on.
 */
data class FriendsHost(
    /** Providers that can send messages. */
    val messageProviders: Set<String> = emptySet(),
    /** Providers that serve the friend-profile view. */
    val profileProviders: Set<String> = emptySet(),
    /** True when the player can join a friend's party. */
    val canJoinParty: Boolean = false,
    /** True when friends can be managed. */
    val canManageFriends: Boolean = false,
)
