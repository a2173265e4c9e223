package com.k2.consolelauncher.core.domain.running

/**
 * La persistenza delle sessioni in corso.
 */
interface RunningGameStore {
    /**
     * Implementations may throw; RunningGames treats a failed load as an empty list.
     */
    suspend fun load(): List<RunningGame>
    suspend fun save(games: List<RunningGame>)
}
