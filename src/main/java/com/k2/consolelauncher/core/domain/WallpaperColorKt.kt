package com.k2.consolelauncher.core.domain

import kotlin.math.max
import kotlin.math.min

/**
 * Dominant colour of [pixels] as an opaque ARGB int; null when no pixel has an
 * alpha of at least 128. Among the buckets of pixels that are neither near-black
 * nor near-white and hold at least 2% of them, the highest population × chroma²
 * wins; without chroma the most populated such bucket wins; without such pixels
 * all counted pixels are averaged.
 */
fun dominantColor(pixels: IntArray): Int? {
    val all = Buckets()
    val chromatic = Buckets()
    for (pixel in pixels) {
        // Pixels with alpha below 128 are skipped and count toward neither set.
        if (pixel ushr 24 < 128) continue
        val red = pixel shr 16 and 0xFF
        val green = pixel shr 8 and 0xFF
        val blue = pixel and 0xFF
        all.add(red, green, blue)
        val brightest = maxOf(red, green, blue)
        val darkest = minOf(red, green, blue)
        // Near-black (all channels under 24) and near-white (all above 232) pixels are left out of
        // the chromatic set.
        if (brightest >= 24 && darkest <= 232) chromatic.add(red, green, blue)
    }
    if (all.total == 0) return null
    if (chromatic.total == 0) {
        // With only near-black or near-white pixels, every counted pixel is averaged.
        return averagedArgb(
            all.redSums.sum(),
            all.greenSums.sum(),
            all.blueSums.sum(),
            all.total.toLong(),
        )
    }
    // With 1000 chromatic pixels, a bucket needs at least 20 to compete.
    val threshold = chromatic.total * 0.02
    var best = -1
    var bestScore = -1.0
    for (bucket in 0 until 4096) {
        val count = chromatic.counts[bucket]
        if (count == 0 || count < threshold) continue
        val red = chromatic.redSums[bucket] / count.toDouble()
        val green = chromatic.greenSums[bucket] / count.toDouble()
        val blue = chromatic.blueSums[bucket] / count.toDouble()
        // Chroma is taken from the bucket's averaged channels, as a fraction of 255.
        val saturation = (max(red, max(green, blue)) - min(red, min(green, blue))) / 255.0
        val score = count * saturation * saturation
        if (score > bestScore) {
            bestScore = score
            best = bucket
        }
    }
    // When every eligible bucket has zero chroma, the most populated bucket overall is used
    // instead.
    if (bestScore <= 0) best = chromatic.counts.indices.maxBy(chromatic.counts::get)
    return averagedArgb(
        chromatic.redSums[best],
        chromatic.greenSums[best],
        chromatic.blueSums[best],
        chromatic.counts[best].toLong(),
    )
}

/** Averages a bucket's exact-channel sums into a fully opaque ARGB int. */
internal fun averagedArgb(red: Long, green: Long, blue: Long, count: Long): Int = (0xFFL shl 24 or
    ((red / count) shl 16) or
    ((green / count) shl 8) or
    (blue / count)).toInt()
