package com.k2.consolelauncher.core.presentation.notifications

/** Formats a media position/duration as `M:SS`, or `H:MM:SS` once it reaches an hour. */
fun formatTime(ms: Long): String {
    // Negative positions clamp to zero, and sub-second remainders are dropped.
    val total = ms.coerceAtLeast(0) / 1000
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    // Examples: 65_000 ms gives "1:05", 3_725_000 ms gives "1:02:05".
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
