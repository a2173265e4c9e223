package com.k2.consolelauncher.core.domain.online

/**
 * A board row on the board list screen.
 */
data class ForumBoardUi(
    val key: String,
    val kind: ForumBoardKind,
    /** The platform id for platform boards; null otherwise. */
    val platformId: String?,
    val title: String,
    val threadCount: Int,
    val lastThreadAtMillis: Long?,
)
