package com.k2.consolelauncher.dsmeta.diorama

/**
 * Frame-time samples and a percentile over them.
 */
class FrameStats(
    capacity: Int,
) {
    val samples = LongArray(capacity)
    var count = 0

    /** [percent]-th value (0..100) of the recorded frame times; 0 before any frame. */
    fun percentile(percent: Int): Long {
        if (count == 0) return 0L
        // Sorting a copy leaves the recording order in samples unchanged.
        val sorted = samples.copyOf(count).also { it.sort() }
        val clamped = percent.coerceIn(0, 100)
        // Example: with 10 samples at 90 percent, (900 + 99) / 100 − 1 = 8, the ninth-smallest
        // sample. A percent of 0 gives −1, which is then clamped to 0.
        val rank = (clamped * count + 99) / 100 - 1 // ceiling index for the percentile
        return sorted[rank.coerceIn(0, count - 1)]
    }
}
