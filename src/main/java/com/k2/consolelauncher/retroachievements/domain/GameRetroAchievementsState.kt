package com.k2.consolelauncher.retroachievements.domain

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import com.k2.consolelauncher.retroachievements.data.AchievementType
import com.k2.consolelauncher.retroachievements.data.achievementType

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

class GameRetroAchievementsState(
    val gameInfo: GetGameInfoAndUserProgress.Response,
) {
    val achievements = mutableStateListOf<GetGameInfoAndUserProgress.Response.Achievement>()
    val sortMode = mutableStateOf(SortMode.Default)
    val filterMode = mutableStateOf(FilterMode.All)

    /**
     * Fill the list at construction so the UI never sees an empty list before any mode is chosen.
     */
    init {
        onModeSelected()
    }

    /**
     * Each argument defaults to the current mode, so a caller can change only sort or only filter
     * and keep the other.
     */
    fun onModeSelected(
        sortMode: SortMode = this.sortMode.value,
        filterMode: FilterMode = this.filterMode.value,
    ) {
        // Set the modes
        this.sortMode.value = sortMode
        this.filterMode.value = filterMode

        // First filter the achievements
        achievements.clear()
        when (filterMode) {
            FilterMode.All ->
                achievements.addAll(gameInfo.achievements.values)
            FilterMode.Unlocked ->
                achievements.addAll(gameInfo.achievements.values.filter { it.dateEarned != null })
            FilterMode.Locked ->
                achievements.addAll(gameInfo.achievements.values.filter { it.dateEarned == null })
            FilterMode.Missable ->
                achievements.addAll(gameInfo.achievements.values.filter { it.achievementType() == AchievementType.Missable })
            FilterMode.Progression ->
                achievements.addAll(gameInfo.achievements.values.filter { it.achievementType() == AchievementType.Progression })
            FilterMode.WinCondition ->
                achievements.addAll(gameInfo.achievements.values.filter { it.achievementType() == AchievementType.WinCondition })
        }

        // Make sure to display in original order
        if (achievements.size > 1)
            // Sorting by displayOrder first matters because Kotlin's sortBy is stable: every later
            // sort keeps this order among achievements with equal keys, so the Default mode shows
            // this order unchanged.
            achievements.sortBy { it.displayOrder }

        // Now sort them
        if (achievements.size > 1) {
            when (sortMode) {
                SortMode.Default -> {}
                SortMode.LockedFirst -> achievements.sortBy { it.dateEarned != null }
                SortMode.UnlockedFirst -> achievements.sortBy { it.dateEarned == null }
                SortMode.HighestRarity -> achievements.sortBy { it.trueRatio * -1 } // Multiply by -1 to sort descending
                SortMode.HighestPoints -> achievements.sortBy { it.points * -1 } // Multiply by -1 to sort descending
                // Types come out in the declaration order of the AchievementType enum.
                SortMode.ByType -> achievements.sortBy { it.achievementType() }
            }
        }
    }
}
