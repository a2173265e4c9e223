/*
 * Four progress states for a game, from mastered to unavailable.
 */
package com.k2.consolelauncher.retroachievements.data

enum class ProgressStatus {
    Mastered,
    Completed,
    InProgress,
    Unavailable,
}
