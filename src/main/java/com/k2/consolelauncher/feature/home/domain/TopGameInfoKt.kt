@file:JvmName("TopGameInfoKt")

package com.k2.consolelauncher.feature.home.domain

/** Decompose [millis] into [PlayTime] (floor to whole minutes), or `null` when it floors to under a
 * minute. */
fun playTimeFromMillis(millis: Long): PlayTime? {
    // Integer division floors, so 119999 ms gives 1 minute and any value under 60000 ms, or
    // negative, gives 0.
    val totalMinutes = millis / (1000L * 60L)
    // Zero or negative minutes count as no play time rather than PlayTime(0, 0).
    if (totalMinutes <= 0) return null
    return PlayTime((totalMinutes / 60).toInt(), (totalMinutes % 60).toInt())
}
