package com.k2.consolelauncher.feature.widgets.domain

/**
 * Widget-facing game lookups. When an id is not a game in the shortcut library,
 * [game] returns null.
 */
interface WidgetLibrary {

    /**
     * Callers must treat null as "skip this id" rather than as an error.
     */
    suspend fun game(gameId: String): WidgetGame?

    suspend fun oldestPlayed(limit: Int, since: Long): List<PlayedGame>
}
