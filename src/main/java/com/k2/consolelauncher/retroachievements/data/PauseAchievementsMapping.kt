/*
 * Converts a game info and user progress response into the loaded achievement list for the pause
 * screen. The response's achievements are sorted by their display order and each one is mapped
 * with the game's distinct player count, so every unlock rate uses the same denominator. An
 * achievement counts as unlocked only when it has an earn date.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.PauseAchievement
import com.k2.consolelauncher.core.model.PauseAchievementType
import com.k2.consolelauncher.core.model.PauseAchievementsData
import java.time.ZoneOffset
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

internal fun GetGameInfoAndUserProgress.Response.Achievement.toPauseAchievement(
    numDistinctPlayers: Long,
): PauseAchievement {
    val unlocked = dateEarned != null
    val unlockedAt =
        dateEarned?.let {
            // The earn date is read as a UTC wall-clock time and turned into epoch milliseconds,
            // so a parsed time of 00:00:10 on 1 January 1970 gives 10000.
            LocalDateTime.parse(it, RA_TIMESTAMP_FORMAT).toJavaLocalDateTime()
                .toEpochSecond(ZoneOffset.UTC) * 1000L
        }
    // Type strings other than the three listed map to a null type. The unlock rate is a
    // percentage: 25 awards among 200 players gives 12.5, and zero players gives null instead of
    // dividing by zero. Hardcore needs both earn dates.
    return PauseAchievement(
        title = title,
        description = description,
        points = points.toInt(),
        badgeUrl = RetroAchievements.badgeUrl(badgeName, unlocked),
        earnedAtMillis = unlockedAt,
        type =
            when (type) {
                "missable" -> PauseAchievementType.Missable
                "progression" -> PauseAchievementType.Progression
                "win_condition" -> PauseAchievementType.WinCondition
                else -> null
            },
        unlockRatePercent =
            if (numDistinctPlayers > 0)
                numAwarded * 100f / numDistinctPlayers
            else null,
        hardcore = dateEarned != null && dateEarnedHardcore != null,
    )
}

internal fun GetGameInfoAndUserProgress.Response.toPauseAchievementsData(): PauseAchievementsData.Loaded =
    PauseAchievementsData.Loaded(
        achievements.values
            .sortedBy(GetGameInfoAndUserProgress.Response.Achievement::displayOrder)
            .map { it.toPauseAchievement(numDistinctPlayers) },
    )
