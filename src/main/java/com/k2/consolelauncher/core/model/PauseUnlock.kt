package com.k2.consolelauncher.core.model

/** One entry of the unlock feed on the pause screen. */
data class PauseUnlock(
    val title: String,
    /** Section header game. */
    val gameTitle: String,
    /** Epoch ms of the unlock. */
    val earnedAtMillis: Long,
    val badgeUrl: String?,
    val points: Int = 0,
    /** Provenance badge, as in [PauseGameProgress.sourceBadge]. */
    val sourceBadge: String = "RA",
    /** Id of the section's game when known. */
    val gameId: Long? = null,
    /** The achievement's source id, when known. */
    val achievementId: String? = null,
)
