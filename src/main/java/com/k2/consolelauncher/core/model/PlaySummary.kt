package com.k2.consolelauncher.core.model

/** Play time totals in milliseconds. */
data class PlaySummary(
    val todayMillis: Long,
    val gamesToday: Int,
    val weekMillis: Long,
    val approximate: Boolean,
)
