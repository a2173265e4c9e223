package com.k2.consolelauncher.core.domain.online

/**
 * One challenge link entry: an owner's challenge, optionally tied to a game.
 */
data class OnlineChallengeLinkUi(
    val id: String,
    val ownerName: String,
    val title: String,
    val note: String?,
    val gameId: String?,
    val gameTitle: String?,
)
