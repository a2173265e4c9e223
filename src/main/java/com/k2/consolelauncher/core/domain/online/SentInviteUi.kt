package com.k2.consolelauncher.core.domain.online

/** A sent invite and its current state. */
data class SentInviteUi(
    val toUserId: String,
    val game: OnlineGameRef,
    val state: SentInviteState,
    val inviteId: String = "",
)
