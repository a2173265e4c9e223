package com.k2.consolelauncher.feature.widgets.domain

import java.time.DayOfWeek

/** One day's bar in the weekly playtime chart: the day's play time and the bar's fraction. */
data class DayBar(
    val day: DayOfWeek,
    val millis: Long,
    val fraction: Float,
    val today: Boolean,
)
