package com.k2.consolelauncher.core.model

/**
 * Achievement completion for a game on the pause screen.
 * [sourceBadge] names where the numbers came from.
 */
data class PauseGameProgress(
    val title: String,
    val earned: Int,
    val total: Int,
    /** Box art; null when there is none. */
    val imageUrl: String? = null,
    /** Provenance badge shown with the progress. */
    val sourceBadge: String = "RA",
    val gameId: Long? = null,
)
