package com.k2.consolelauncher.feature.home.domain

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.retroachivements.api.data.pojo.user.GetUserProgress

/** The card's achievements fact, or null when the game has no achievements to earn. */
internal fun toAchievementsFact(progress: GetUserProgress.Response.Progress): AchievementsFact? {
    val possible = progress.numPossibleAchievements
    // Zero or unknown totals give no fact, so the card never shows 0 of 0.
    if (possible <= 0L) return null
    return AchievementsFact(earned = progress.numAchieved, total = possible)
}

/**
 * Buckets the days between [playedMillis] and [nowMillis] in [zone]: today, yesterday, up to six
 * days ago, else the absolute date.
 */
internal fun computeLastPlayed(
    playedMillis: Long,
    nowMillis: Long,
    zone: ZoneId,
): LastPlayed {
    // Both instants are reduced to calendar dates in the same zone, so 23:59 yesterday and 00:01
    // today differ by one day.
    val playedDate = Instant.ofEpochMilli(playedMillis).atZone(zone).toLocalDate()
    val today = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate()
    val daysAgo = ChronoUnit.DAYS.between(playedDate, today)
    return when {
        // A play time in the future, with daysAgo below zero, still reads as today.
        daysAgo <= 0L -> LastPlayed.Today
        daysAgo == 1L -> LastPlayed.Yesterday
        // Covers 2 to 6 days; at 7 days, e.g. last Monday seen on Monday, the absolute date is
        // shown.
        daysAgo < 7L -> LastPlayed.DaysAgo(daysAgo.toInt())
        else -> LastPlayed.On(playedDate)
    }
}
