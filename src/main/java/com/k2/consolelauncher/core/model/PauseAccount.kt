package com.k2.consolelauncher.core.model

/**
 * Signed-in account summary for the pause menu.
 */
data class PauseAccount(
    val displayName: String,
    val avatarUrl: String?,
    /** Null when the points are not known. */
    val points: Long?,
    val softcorePoints: Long? = null,
    val rank: Long? = null,
    val gamesInProgress: List<PauseGameProgress> = emptyList(),
)
