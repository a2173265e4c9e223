/*
 * Exposes a paired nearby peer's game library as a game source. The offers flow is derived from
 * NearbyStates.current: a Paired state whose id matches the active profile becomes one linked
 * origin, and any other state gives no origins. offersFor searches the cached catalogues and
 * returns the games that match.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.core.domain.games.GameMatch
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSource
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.games.SourceCatalogue
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.core.domain.games.mapState
import com.k2.consolelauncher.core.domain.games.merge
import com.k2.consolelauncher.shortcuts.domain.ProfileGate
import com.k2.consolelauncher.shortcuts.presentation.CopyProgress
import com.k2.consolelauncher.shortcuts.presentation.DeviceLinkChoiceModel

import java.util.concurrent.ConcurrentHashMap

import unnamed.CopyStream
import unnamed.DeviceIdentity
import unnamed.NearbyStates
import unnamed.NearbyTransport
import kotlinx.coroutines.flow.StateFlow

/**
 * The paired peer's library as a [GameSource].
 */
internal class DeviceLinkGameSource(
    nearby: NearbyTransport,
    identity: DeviceIdentity,
    private val profileGate: ProfileGate,
    choice: DeviceLinkChoiceModel,
    stream: CopyStream,
    copy: CopyProgress,
) : GameSource {

    override val id = "nearby"

    /**
     * Maps an origin id to that origin and its complete catalogue. The concurrent map lets
     * offersFor iterate the values while entries change, without throwing.
     */
    private val catalogues = ConcurrentHashMap<String, Pair<SourceOrigin, SourceCatalogue.Complete>>()

    /**
     * Recomputed from each nearby state, so the list is empty except while a matching peer is
     * paired.
     */
    override val offers: StateFlow<List<SourceOrigin>> =
        NearbyStates.current.mapState { state ->
            when (state) {
                is NearbyState.Paired -> if (state.id != profileGate.activeProfileId) {
                    // A peer paired under another profile is hidden. For example, with the active
                    // profile "a" and Paired(id = "b"), the list is empty.
                    emptyList()
                } else {
                    listOf(SourceOrigin.linked(state.id, state.friendlyName))
                }
                else -> emptyList()
            }
        }

    override suspend fun catalogue(originId: String): SourceCatalogue {
        // Looks up the origin only among the current offers, not in the catalogue cache.
        val origin = offers.value.firstOrNull { it.id == originId }
        if (origin != null) throw NullPointerException()
        return SourceCatalogue.Failed
    }

    /**
     * The platform must match exactly before GameMatch runs. Only the catalogue title goes through
     * GameTitleKey.normalize; gameName is passed as given. Each hit is merged with its origin and
     * that catalogue's revision.
     */
    override suspend fun offersFor(
        platform: String,
        gameName: String,
        identity: GameIdentity?,
    ): List<GameOffer> =
        catalogues.values.flatMap { (origin, catalogue) ->
            catalogue.games
                .filter { game ->
                    game.platform == platform &&
                        GameMatch.isSameGame(
                            platformA = game.platform,
                            identityA = game.identity,
                            titleKeyA = GameTitleKey.normalize(game.title),
                            platformB = platform,
                            identityB = identity,
                            titleKeyB = gameName,
                        )
                }
                .map { game -> GameOffer.merge(origin, catalogue.revision, game) }
        }

    override fun observeState(offer: GameOffer, platform: String?): StateFlow<*> =
        throw NullPointerException()

    override fun perform(action: SourceAction, offer: GameOffer, platform: String?, gameName: String?) {
        throw NullPointerException()
    }

    override fun isSupported(platform: String): Boolean =
        throw NullPointerException()

    companion object
}
