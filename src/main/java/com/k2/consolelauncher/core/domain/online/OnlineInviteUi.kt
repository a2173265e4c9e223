package com.k2.consolelauncher.core.domain.online

/** One pending invite as the pill sees it. */
data class OnlineInviteUi(
    val id: String,
    val fromUserId: String,
    val fromName: String,
    val game: OnlineGameRef,
    val createdAt: Long,
    /** Whether this is a stream-play invite. */
    val streamPlay: Boolean = false,
)
