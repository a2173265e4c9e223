package com.k2.consolelauncher.core.domain.onlineparty

/** An invite you have received. [nearbyProof] is `null` for an invite without a proof. */
data class OnlinePartyInvite(
    val inviteId: String,
    val partyId: String,
    val partyName: String?,
    val fromUserId: String,
    val fromName: String,
    val nearbyProof: String? = null,
)
