/*
 * Filters achievements game entries by award or source badge, choosing each test by the filter's
 * enum ordinal, so reordering an enum's constants changes what matches; awarded lists then move
 * Mastered entries first through a stable descending Boolean sort.
 */
@file:JvmName("AchievementsBrowseLogicKt")

package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.GameAward

/** Entries matching [filter], mastered games first. */
fun awardedEntries(list: List<AchievementsGameEntry>, filter: AwardFilter): List<AchievementsGameEntry>
  = list.filter { entry ->
    when (filter.ordinal) {
      0 -> entry.award != null
      1 -> entry.award == GameAward.Mastered
      2 -> entry.award == GameAward.Beaten
      // Ordinal 3 treats Completed and Perfect as one group.
      3 -> entry.award == GameAward.Completed || entry.award == GameAward.Perfect
      else -> throw NoWhenBranchMatchedException()
    }
  }.sortedByDescending { it.award == GameAward.Mastered }

fun matchesFilter(entry: AchievementsGameEntry, filter: GameFilter): Boolean
  = when (filter.ordinal) {
  0 -> true
  1 -> entry.sourceBadge == "RA"
  2 -> entry.sourceBadge == "Steam"
  3 -> entry.award == GameAward.Mastered
  4 -> entry.award == GameAward.Beaten
  // Only unfinished games pass: 7 of 10 earned passes, 10 of 10 fails.
  5 -> entry.earned < entry.total
  else -> throw NoWhenBranchMatchedException()
}
