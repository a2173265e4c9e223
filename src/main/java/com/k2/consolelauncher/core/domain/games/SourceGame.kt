package com.k2.consolelauncher.core.domain.games

/**
 * A game exactly as this one origin described it.
 */
data class SourceGame(
    val gameId: String,
    val title: String,
    val platform: String,
    val sizeBytes: Long,
    val identity: GameIdentity = GameIdentity.EMPTY,
    val artHash: String? = null,
    val lastPlayedMillis: Long = 0L,
    /** What can be done with **this** origin's copy of the game. */
    val actions: Set<SourceAction> = setOf(SourceAction.DOWNLOAD),
)
