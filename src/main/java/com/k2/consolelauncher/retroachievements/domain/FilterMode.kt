package com.k2.consolelauncher.retroachievements.domain

/** Which achievements of a game are shown. */
enum class FilterMode {
    All,
    Unlocked,
    Locked,
    Missable,
    Progression,
    WinCondition,
}
