package com.k2.consolelauncher.retroachievements.data

/**
 * Connection status for RetroAchievements.
 */
enum class Status {
    Online,
    Offline,
    /**
     * Used when connectivity has not yet been determined.
     */
    Unknown
}
