package com.k2.consolelauncher.core.domain

/**
 * Rolling estimate of how long the battery will last, from the observed drain rate over a
 * sliding window. Pure and system-free: callers feed samples, read the estimate.
 *
 * Returns null whenever the reading would be a guess (charging, no samples, not enough
 * elapsed time or no drop).
 */
class BatteryDrainEstimator(
    private val windowMillis: Long = 10L * 60 * 1000,
    private val minSpanMillis: Long = 5L * 60 * 1000,
    private val maxSamples: Int = 240,
) {
    /**
     * A single battery reading: its timestamp in milliseconds and its percentage.
     */
    private data class Sample(val atMillis: Long, val percent: Int)

    private val samples = ArrayDeque<Sample>()
    private var charging: Boolean = false

    /** Record one reading. Samples are cleared while charging and when the time goes backwards. */
    @Synchronized
    fun recordSample(atMillis: Long, percent: Int, isCharging: Boolean) {
        // Stored even when no sample is kept, so the estimate returns null while charging.
        charging = isCharging
        if (isCharging) {
            samples.clear()
        } else {
            val latest = samples.lastOrNull()
            // A timestamp earlier than the last sample means the clock moved back, so the history
            // restarts.
            if (latest != null && atMillis < latest.atMillis) samples.clear()
        }
        if (isCharging) return
        val last = samples.lastOrNull()
        // An exact repeat of the last reading is dropped so it doesn't crowd the window.
        if (last != null && last.atMillis == atMillis && last.percent == percent) return
        samples.addLast(Sample(atMillis, percent))
        // The oldest samples are evicted first, keeping at most maxSamples entries.
        while (samples.size > maxSamples) samples.removeFirst()
    }

    /** Whole minutes until the battery reaches zero at the recent drain rate, or null if it can't be estimated. */
    @Synchronized
    fun estimateMinutesRemaining(nowMillis: Long): Int? {
        if (charging) return null
        val current = samples.lastOrNull() ?: return null
        val windowStart = nowMillis - windowMillis
        // The newest sample at or before the window start is the reference; without one, the
        // oldest sample is used.
        val reference = samples.lastOrNull { it.atMillis <= windowStart } ?: samples.first()
        val span = current.atMillis - reference.atMillis
        val drop = reference.percent - current.percent
        // Fewer than five minutes of data, or a flat or rising level, gives null rather than a
        // guess.
        if (span < minSpanMillis || drop <= 0) return null
        // For example, 80% then 70% ten minutes later gives a span of 600000 ms and a drop of 10,
        // so 70 * 600000 / 10 / 60000 = 70 minutes.
        val minutes = (current.percent.toDouble() * span / drop / 60000.0).toInt()
        // Capped at 99 hours (5940 minutes).
        return minutes.coerceIn(0, 99 * 60)
    }
}
