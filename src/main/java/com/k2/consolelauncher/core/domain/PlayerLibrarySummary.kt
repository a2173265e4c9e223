package com.k2.consolelauncher.core.domain

/** The signed-in library account as the pause dashboard shows it. */
data class PlayerLibrarySummary(
    val displayName: String,
    val avatarUrl: String?,
)
