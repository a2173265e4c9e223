package com.k2.consolelauncher.core.domain

/** First source that supports [game], or `null` if none does. */
fun findSourceForGame(sources: List<AchievementsSource>, game: AchievementsGame): AchievementsSource? =
    sources.firstOrNull { it.supportsGame(game) }
