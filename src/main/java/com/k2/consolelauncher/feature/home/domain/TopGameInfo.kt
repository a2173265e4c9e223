package com.k2.consolelauncher.feature.home.domain

/** The media-info trio for a Top card; each part is `null` when absent. */
data class TopGameInfo(
    val achievements: AchievementsFact?,
    val playTime: PlayTime?,
    val lastPlayed: LastPlayed?,
    val neverPlayed: Boolean,
)
