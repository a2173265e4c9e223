package com.k2.consolelauncher.core.model

/** Play time per day over a week, plus the most played game. */
data class PlayWeek(
    val days: List<PlayDay>,
    val topGameId: String?,
    val topGameMillis: Long,
    val approximate: Boolean,
)
