/*
 * Bundles a subject with badge text, nullable point totals, game entries and recent unlocks.
 */
package com.k2.consolelauncher.core.model

data class AchievementsProfile(
    val subject: AchievementsSubject,
    val sourceBadge: String,
    val points: Long?,
    val softcorePoints: Long?,
    val games: List<AchievementsGameEntry>,
    val recent: List<PauseUnlock>,
)
