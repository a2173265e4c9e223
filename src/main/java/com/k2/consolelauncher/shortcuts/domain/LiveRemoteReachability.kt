/*
 * Combines the game sources' offers with a network-online flag into one RemoteReach value. It
 * recomputes whenever either input emits, and passes a value on only when it differs from the
 * previous one.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.SourceBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class LiveRemoteReachability(
    gameSources: GameSources,
    networkOnline: Flow<Boolean>,
) : RemoteReachability {
    private val reachability: Flow<RemoteReach> = combine(
        gameSources.offers,
        networkOnline,
    ) { offers, network ->
        val sourceGreen = offers
            .filter { it.badge is SourceBadge.Device }
            .filter { it.online && it.readable }
            .map { OriginKey(it.sourceId, it.originId) }
            .toSet()
        val remoteOffers = offers.filter { it.badge is SourceBadge.Device }
        // True only when the network is up and every Device-badged offer is online and readable.
        // With no Device offers, all() is true, so this equals the network flag.
        val offline = network && remoteOffers.all { OriginKey(it.sourceId, it.originId) in sourceGreen }
        RemoteReach(sourceGreen, network, offline)
    }.distinctUntilChanged()

    override fun observeReachability(): Flow<RemoteReach> = reachability
}

