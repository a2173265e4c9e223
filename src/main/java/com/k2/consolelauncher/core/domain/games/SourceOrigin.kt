package com.k2.consolelauncher.core.domain.games

/**
 * One origin a game can be obtained from.
 */
data class SourceOrigin(
    val sourceId: String,
    val originId: String,
    val name: String,
    val badge: SourceBadge,
    /** Reachable right now. */
    val online: Boolean,
    /** The origin's library change stamp, as it reported it. */
    val catalogueVersion: Long = 0,
    /** The library was fully readable. */
    val readable: Boolean = true,
)
