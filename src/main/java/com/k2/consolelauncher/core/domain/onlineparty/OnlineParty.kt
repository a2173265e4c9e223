package com.k2.consolelauncher.core.domain.onlineparty

/**
 * The party this user belongs to. [sessions] and [hostRequests] default to empty lists.
 */
data class OnlineParty(
    val id: String,
    val name: String?,
    val inviteOnly: Boolean,
    val leaderId: String,
    val selfId: String,
    val onlyLeaderStarts: Boolean,
    val maxMembers: Int,
    val members: List<OnlinePartyMember>,
    val sessions: List<OnlinePartySession> = emptyList(),
    val hostRequests: List<OnlineHostRequest> = emptyList(),
)
