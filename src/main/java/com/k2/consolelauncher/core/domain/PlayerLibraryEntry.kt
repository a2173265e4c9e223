package com.k2.consolelauncher.core.domain

/** One library game's playtime record: its title, platform, art and when it was last played. */
data class PlayerLibraryEntry(
    val title: String,
    val platformName: String?,
    val imageUrl: String?,
    val lastPlayedMillis: Long?,
)
