/*
 * Converts each RetroAchievements completion-progress record into a launcher game entry, one row
 * per input, kept in input order. Blank platform and icon values become null rather than empty
 * strings. Non-blank icon paths are turned into absolute URLs on the RetroAchievements site.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.GameAward
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import java.time.OffsetDateTime

/** Maps a user's completion progress to [AchievementsGameEntry] rows. */
fun List<GetUserCompletionProgress.Progress>.toGameEntries(): List<AchievementsGameEntry> =
    map { progress ->
        val award = progress.highestAwardKind
        // earned takes the larger of the softcore and hardcore counts, so 12 softcore and 15
        // hardcore give 15. Both beaten award kinds map to Beaten, and any other award kind leaves
        // award null.
        AchievementsGameEntry(
            ref = AchievementsGameRef.Ra(progress.gameId),
            title = progress.title.orEmpty(),
            platform = progress.consoleName.orEmpty().takeUnless { it.isBlank() },
            imageUrl = progress.imageIcon.orEmpty().takeUnless { it.isBlank() }?.let { "https://retroachievements.org$it" },
            earned = maxOf(progress.numAwarded, progress.numAwardedHardcore).toInt(),
            total = progress.maxPossible.toInt(),
            sourceBadge = "RA",
            award = when (award) {
                "completed" -> GameAward.Completed
                "mastered" -> GameAward.Mastered
                "beaten-hardcore", "beaten-softcore" -> GameAward.Beaten
                else -> null
            },
            // Unparseable dates leave the value unset.
            lastPlayedMillis = progress.mostRecentAwardedDate.orEmpty()
                .takeIf { it.isNotBlank() }
                ?.runCatching { OffsetDateTime.parse(this).toInstant().toEpochMilli() }
                ?.getOrNull(),
        )
    }
