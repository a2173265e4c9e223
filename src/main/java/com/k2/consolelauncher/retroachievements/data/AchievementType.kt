/*
 * Sorts RetroAchievements achievement records into a fixed set of kinds by matching the raw type
 * string exactly.
 */
package com.k2.consolelauncher.retroachievements.data

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

enum class AchievementType {
    Missable,
    Progression,
    WinCondition,
    /**
     * Unknown is the fallback for any other type string, including other casing.
     */
    Unknown
    ;

    companion object {}
}

/** The kind of an achievement, from its RetroAchievements type ("missable", "progression", "win_condition"). */
fun GetGameInfoAndUserProgress.Response.Achievement.achievementType(): AchievementType =
    when (type) {
        "missable" -> AchievementType.Missable
        "progression" -> AchievementType.Progression
        "win_condition" -> AchievementType.WinCondition
        else -> AchievementType.Unknown
    }
