package com.k2.consolelauncher.feature.widgets.ui

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.widgets.domain.DurationParts

/**
 * Splits a duration in milliseconds into whole hours and minutes; any
 * positive duration counts as at least one minute.
 */
internal fun Long.durationParts(): DurationParts {
    // Zero and negative durations both become 0 h 0 min.
    if (this <= 0L) return DurationParts(0, 0)
    // Any positive duration under a minute rounds up to 1, so 30,000 ms shows as 1 minute, not 0.
    val total = maxOf(1L, this / 60_000L)
    // For example, 5,400,000 ms is 90 minutes, giving 1 h 30 min.
    return DurationParts((total / 60L).toInt(), (total % 60L).toInt())
}

// Hours and minutes, hours only, or minutes only; a zero duration shows as minutes.
internal fun Context.formatPlaytime(millis: Long): String {
    val parts = millis.durationParts()
    val hours = parts.hours
    val minutes = parts.minutes
    return when {
        hours > 0 && minutes > 0 -> getString(R.string.widget_duration_hours_minutes, hours, minutes)
        hours > 0 -> getString(R.string.widget_duration_hours, hours)
        else -> getString(R.string.widget_duration_minutes, minutes)
    }
}
