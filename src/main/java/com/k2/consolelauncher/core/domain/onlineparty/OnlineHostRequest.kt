package com.k2.consolelauncher.core.domain.onlineparty

/**
 * One starter → one member "can you host?" ask inside a party session.
 */
data class OnlineHostRequest(
    val id: String,
    val starterId: String,
    val hostId: String,
    val gameId: String,
    val gameTitle: String,
    val maxPlayers: Int,
    val status: OnlineHostRequestStatus = OnlineHostRequestStatus.Pending,
    val reason: String? = null,
)
