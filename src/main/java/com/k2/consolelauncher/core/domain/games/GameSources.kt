package com.k2.consolelauncher.core.domain.games

import kotlinx.coroutines.flow.combine

/**
 * Façade over all the registered [GameSource]s.
 *
 * @param sources every registered source; defaults empty.
 */
class GameSources(
    val sources: kotlin.collections.List<GameSource> = emptyList(),
) {
    /** All origins of all sources, merged. An empty, constant flow when there are no sources. */
    val offers: kotlinx.coroutines.flow.Flow<kotlin.collections.List<SourceOrigin>> =
        if (sources.isEmpty()) {
            // combine of zero flows would never emit, so a constant empty list stands in for no
            // sources.
            kotlinx.coroutines.flow.MutableStateFlow(emptyList())
        } else {
            // Output follows source order; one source's update re-emits the whole flattened list.
            combine(sources.map { it.offers() }) { arrays ->
                arrays.asIterable().flatten()
            }
        }

    fun byId(id: kotlin.String): com.k2.consolelauncher.core.domain.games.GameSource? {
        // First source with a matching id wins if ids repeat.
        return sources.find { it.id == id }
    }

    /** Merges every source's [GameSource.offersFor]. */
    suspend fun offersFor(platform: kotlin.String, canonicalTitle: kotlin.String, identity: GameIdentity) =
        sources.asIterable().flatMap { it.offersFor(platform, canonicalTitle, identity) }


    companion object {
        /**
         * Shared instance with no sources, whose offers flow emits one empty list.
         */
        val EMPTY: com.k2.consolelauncher.core.domain.games.GameSources = GameSources()
    }
}
