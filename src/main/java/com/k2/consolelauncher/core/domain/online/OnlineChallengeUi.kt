package com.k2.consolelauncher.core.domain.online

/** One challenge as the feed sees it (display-ready). */
data class OnlineChallengeUi(
    val id: String,
    val gameId: String,
    val title: String,
    val createdAt: Long,
    val ownerName: String = "",
    val note: String? = null,
    val mine: Boolean = false,
    val playable: Boolean = true,
    val audience: ChallengeAudience = ChallengeAudience.Friends,
)
