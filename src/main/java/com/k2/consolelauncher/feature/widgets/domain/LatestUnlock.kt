package com.k2.consolelauncher.feature.widgets.domain

/** The most recent achievement unlock. */
data class LatestUnlock(
    val title: String,
    val gameTitle: String,
    val points: Int,
    val earnedAtMillis: Long,
)
