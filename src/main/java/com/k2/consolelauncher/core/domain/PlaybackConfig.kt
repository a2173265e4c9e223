package com.k2.consolelauncher.core.domain

// Playback configuration; `usage` is the kind of playback it is for.
data class PlaybackConfig(
    val usage: Int,
)
