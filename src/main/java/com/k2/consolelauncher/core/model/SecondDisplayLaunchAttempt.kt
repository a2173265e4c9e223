package com.k2.consolelauncher.core.model

/**
 * One second-display game-launch attempt's outcome: the display id, a human
 * label for the display, when it happened, and a short [result] tag.
 */
data class SecondDisplayLaunchAttempt(
    val displayId: Int,
    val display: String,
    val atMillis: Long,
    val result: String,
)
