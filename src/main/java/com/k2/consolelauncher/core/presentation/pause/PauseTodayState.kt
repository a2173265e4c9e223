package com.k2.consolelauncher.core.presentation.pause

/**
 * Pure snapshot state: today's and this week's play time, today's game count and battery status.
 */
data class PauseTodayState(
    val todayMillis: Long? = null,
    val gamesToday: Int? = null,
    val weekMillis: Long? = null,
    val approximate: Boolean = false,
    val batteryMinutesLeft: Int? = null,
    val charging: Boolean = false,
)
