package com.k2.consolelauncher.core.model

/**
 * Play statistics for the pause screen: lifetime total and a summary.
 * Null fields mean the value is unavailable.
 */
data class PausePlayStats(
    val total: PlayTotal? = null,
    val summary: PlaySummary? = null,
    /** Minutes the battery has left; null when unknown. */
    val batteryMinutesLeft: Int? = null,
)
