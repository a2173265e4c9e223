/*
 * Relative-time texts that RAUser.formatPresence picks by elapsed seconds; the lambdas take whole
 * counts.
 */
package com.k2.consolelauncher.retroachievements.data

class RelativeTimeLabels(
    val justNow: String,
    val minutesAgo: (Int) -> String,
    val hoursAgo: (Int) -> String,
    val yesterday: String,
    val daysAgo: (Int) -> String,
)
