package com.k2.consolelauncher.core.domain.games

import kotlinx.coroutines.flow.StateFlow

/**
 * A pluggable provider of downloadable games.
 */
interface GameSource {
    val id: String
    
    fun offers(): StateFlow<List<GameOffer>>

    /**
     * Sources claim no ids unless they override this.
     */
    fun isSupported(sourceId: String): Boolean = false

    suspend fun refresh(id: String)

    /** Current offers for one game. Empty by default. */
    suspend fun offersFor(name: String?, catalogueId: String?, identity: GameIdentity?): List<GameOffer> = emptyList()

    fun perform(action: SourceAction, offer: GameOffer, options: String, varargs: String)

    fun observeState(offer: GameOffer, parameter: String): StateFlow<*>
}
