package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.GameAward
import com.k2.consolelauncher.core.model.PauseAchievement
import com.k2.consolelauncher.core.model.PauseAchievementType

/**
 * Derives a per-game [GameAward] from its menu achievements. `null` means no award. Ranked:
 * Mastered (all earned, all hardcore) → Completed (all earned, not all hardcore) → Beaten (at
 * least one win-condition, and every progression/win-condition achievement earned).
 */
fun deriveGameAward(items: List<PauseAchievement>): GameAward? {
    // The isNotEmpty check matters because all() is true on an empty list, and without it a game
    // with no achievements would count as Mastered.
    if (items.isNotEmpty() && items.all { it.isEarned }) {
        return if (items.all { it.hardcore }) GameAward.Mastered else GameAward.Completed
    }
    // Holds both Progression and WinCondition entries, since both must be earned for Beaten.
    val winConditions = items.filter {
        it.type == PauseAchievementType.Progression || it.type == PauseAchievementType.WinCondition
    }
    // Progression entries alone are not enough; at least one WinCondition has to exist.
    if (winConditions.isNotEmpty() && winConditions.any { it.type == PauseAchievementType.WinCondition }) {
        return if (winConditions.all { it.isEarned }) GameAward.Beaten else null
    }
    return null
}
