package com.k2.consolelauncher.shortcuts.data.db

/**
 * Play-time totals read by PlaySessionDao's stats query: the first three columns cover the asked
 * window, the last three all closed sessions.
 */
data class ShortcutStats(
    val totalMillis: Long,
    val lastPlayedMillis: Long?,
    val sessionsInRange: Int,
    val allTimeMillis: Long,
    val allTimeSessions: Int,
    val allTimeLastPlayedMillis: Long?,
)
