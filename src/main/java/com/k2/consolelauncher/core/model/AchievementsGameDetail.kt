package com.k2.consolelauncher.core.model

/** Per-game payload: the subject, the game entry and its achievements. */
data class AchievementsGameDetail(
    val subject: AchievementsSubject,
    val entry: AchievementsGameEntry,
    val achievements: List<PauseAchievement>,
)
