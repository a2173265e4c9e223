/*
 * Mastered and completed counts, plus masteredGames, which defaults to an empty list.
 */
package com.k2.consolelauncher.core.model

data class PauseCompletion(
    val mastered: Int,
    val completed: Int,
    val masteredGames: List<PauseGameProgress> = emptyList(),
)
