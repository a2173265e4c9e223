package com.k2.consolelauncher.core.model

/** One friend row of [PauseFriendsData]. */
data class PauseFriend(
    val key: String,
    val name: String,
    val avatarUrl: String?,
    /** Whether the friend is online; also picks the default [presence]. */
    val online: Boolean,
    /** The friend's current activity, or null. */
    val activity: String?,
    val gameImageUrl: String? = null,
    val badge: String? = null,
    val presence: Presence = if (online) Presence.ONLINE else Presence.OFFLINE,
    /** Friend actions available for this row. */
    val actions: Set<FriendCapability> = emptySet(),
    val messageWith: IdentityRef? = null,
    val profileWith: IdentityRef? = null,
    val joinPartyWith: IdentityRef? = null,
    val manageWith: IdentityRef? = null,
)
