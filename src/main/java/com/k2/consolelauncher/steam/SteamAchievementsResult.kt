package com.k2.consolelauncher.steam

/** Result of a per-game achievement download. */
sealed interface SteamAchievementsResult {
    /** The [SteamAchievementSample] rows for a game with achievements. */
    data class Loaded(
        val set: List<SteamAchievementSample>,
    ) : SteamAchievementsResult

    /** The game has no achievements. */
    data object Empty : SteamAchievementsResult

    /** No stats were returned for the game; the achievements source retries this once. */
    data object NoStats : SteamAchievementsResult

    /**
     * The connection was unavailable during the download. The pause screen surfaces this
     * distinctly, not as having no achievements.
     */
    data object Unreachable : SteamAchievementsResult

    /** An unexpected failure described by [result]. */
    data class Failed(
        val result: String,
    ) : SteamAchievementsResult
}
