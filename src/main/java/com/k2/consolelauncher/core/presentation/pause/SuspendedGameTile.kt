package com.k2.consolelauncher.core.presentation.pause

/**
 * One suspended game the Overview's lead offers to resume: its [id], [title], upper-case
 * [platform] label and when it was last played (null when unknown).
 */
data class SuspendedGameTile(
    val id: String,
    val title: String,
    val platform: String,
    val lastPlayedAt: Long?,
)
