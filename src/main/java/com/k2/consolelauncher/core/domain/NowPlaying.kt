package com.k2.consolelauncher.core.domain

import android.graphics.Bitmap

data class NowPlaying(
    val packageName: String,
    val appLabel: String,
    val title: String?,
    val artist: String?,
    val art: Bitmap?,
    val playing: Boolean,
    val canPrevious: Boolean,
    val canNext: Boolean,
    val position: Long? = null,
    val duration: Long? = null,
    val canSeek: Boolean = false,
    val speed: Float = 1.0f,
    val positionAt: Long = 0L,
) {
    // Extrapolates the playback position to `now` from the last reported position, the time it was taken and the
    // playback speed, capped at the duration. Unchanged when there is no position or playback is paused.
    fun advance(now: Long): NowPlaying {
        val base = position ?: return this
        if (!playing) return this
        // A clock step backwards would otherwise move the position back; elapsed is floored at
        // zero.
        val elapsed = (now - positionAt).coerceAtLeast(0L)
        // Example: position 10000, 2000 ms elapsed at speed 1.5 gives 13000, capped at duration
        // when one is known.
        val value = (base + (elapsed * speed).toLong()).coerceAtMost(duration ?: Long.MAX_VALUE)
        // positionAt moves to now, so a later call extrapolates only from this point.
        return copy(position = value, positionAt = now)
    }

    // Only the playback flags; the track metadata stays out of logs.
    override fun toString(): String =
        "NowPlaying(playing=$playing, canPrevious=$canPrevious, canNext=$canNext)"
}
