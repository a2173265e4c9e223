package com.k2.consolelauncher.core.model.smart

/** One game's facts for evaluation. */
data class GameFacts(
    val id: String,
    val title: String,
    val platform: String? = null,
    val genres: Set<SmartGenre> = emptySet(),
    val maxPlayers: Int? = null,
    val cooperative: Boolean? = null,
    val releaseYear: Int? = null,
    val developer: String? = null,
    val publisher: String? = null,
    val series: String? = null,
    val lastPlayed: Long = 0L,
    val playMillis: Long = 0L,
    val favorite: Boolean = false,
    val sourceFolders: Set<String> = emptySet(),
)
