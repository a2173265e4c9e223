package com.k2.consolelauncher.core.domain

/** Game context for fetching achievements. */
data class AchievementsGame(
    val id: String,
    val title: String,
    val launchUri: String?,
    val fileName: String? = null,
)
