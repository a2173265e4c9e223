package com.k2.consolelauncher.core.data

/**
 * Formatted clock: the [time], an optional AM/PM [meridiem] placed before the time when
 * [meridiemFirst], and the [date] line. [meridiem] is null when the time was formatted in
 * one pass; [displayTime] then is just [time].
 */
data class ClockText(
    val time: String,
    val meridiem: String?,
    val meridiemFirst: Boolean = false,
    val date: String? = null,
) {
    val displayTime: String
        get() = meridiem?.let { if (meridiemFirst) "$it $time" else "$time $meridiem" } ?: time
}
