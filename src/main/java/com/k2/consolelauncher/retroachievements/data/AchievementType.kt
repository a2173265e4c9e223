package com.k2.consolelauncher.retroachievements.data

/**
 * Declaration order fixes each entry's ordinal and compareTo order, so reordering changes both.
 */
enum class AchievementType {
    Missable,
    Progression,
    WinCondition,
    Unknown
    ;

    companion object {}
}
