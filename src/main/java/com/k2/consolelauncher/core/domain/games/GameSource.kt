package com.k2.consolelauncher.core.domain.games

import kotlinx.coroutines.flow.StateFlow

/**
 * A pluggable provider of downloadable games.
 */
interface GameSource {
    val id: String
    
    /** The origins this source can fetch from. */
    fun offers(): StateFlow<List<SourceOrigin>>

    /**
     * Sources claim no ids unless they override this.
     */
    fun isSupported(originId: String): Boolean = false

    suspend fun refresh(originId: String): SourceCatalogue

    /** Current offers for one game. Empty by default. */
    suspend fun offersFor(platform: String, title: String, identity: GameIdentity): List<GameOffer> = emptyList()

    fun perform(action: SourceAction, offer: GameOffer, title: String?, platform: String?)

    fun observeState(offer: GameOffer, platform: String?): StateFlow<*>
}
