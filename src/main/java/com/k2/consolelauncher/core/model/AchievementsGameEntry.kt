/*
 * Holds one game's achievement summary, with its reference, title, art and earned-out-of-total
 * counts.
 */
package com.k2.consolelauncher.core.model

/**
 * Fields after sourceBadge default to null, so callers may leave them out; earned and total are
 * not range-checked.
 */
data class AchievementsGameEntry(
    val ref: AchievementsGameRef,
    val title: String,
    val platform: String?,
    val imageUrl: String?,
    val earned: Int,
    val total: Int,
    val sourceBadge: String,
    val points: Int? = null,
    val totalPoints: Int? = null,
    val award: GameAward? = null,
    val lastPlayedMillis: Long? = null,
    val viewerEarned: Int? = null,
    val boxArtUrl: String? = null,
    val libraryArtUrl: String? = null,
)
