package com.k2.consolelauncher.retroachievements.domain

/** How the achievements of a game are ordered. */
enum class SortMode {
    Default,
    LockedFirst,
    UnlockedFirst,
    HighestRarity,
    HighestPoints,
    ByType,
}
