package com.k2.consolelauncher.core.model

/** An award earned for a game. */
enum class GameAward {
    /**
     * Each constant is a separate award; the shown code gives the order no ranking.
     */
    Mastered,
    Beaten,
    Completed,
    Perfect,
}
