package com.k2.consolelauncher.core.domain.online

/**
 * A recent player to befriend or invite back. [kind] and [gameTitle] say how you played together.
 */
data class RecentPlayerUi(
    val userId: String,
    val name: String,
    val gameTitle: String,
    val kind: RecentKindUi,
    val lastPlayedMillis: Long,
    val isFriend: Boolean,
    val online: Boolean,
    val canInvite: Boolean,
)
