package com.k2.consolelauncher.core.model

/** A game shown on the pause screen. */
data class PauseGame(
    val title: String,
    /** Platform name; null when the source can't name it. */
    val platformName: String?,
    val imageUrl: String?,
    val lastPlayedMillis: Long? = null,
    /** URI that launches this game, when one is known. */
    val manualUri: String? = null,
)
