package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameMatch
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.MatchRung
import com.k2.consolelauncher.core.domain.games.MatchVerdict
import com.k2.consolelauncher.core.domain.games.MergedGame
import com.k2.consolelauncher.core.domain.games.SourceCatalogue
import com.k2.consolelauncher.core.domain.games.SourceGame
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.core.domain.games.merge

class GameSourceSync(
    private val gameSources: GameSources,
    private val notOnThisDevice: NotOnThisDevice,
    private val remoteStore: RemoteGameStore,
    private val profileGate: ProfileGate,
) {
    suspend fun sync(sourceId: String, originId: String): SyncOutcome {
        val source = gameSources.byId(sourceId) ?: return SyncOutcome.Skipped
        // The origin must still exist for this source.
        val origin = source.offers().value.firstOrNull { it.originId == originId }
        // Skipped both when the origin is no longer offered and when the profile gate reports
        // available.
        if (origin == null || profileGate.isAvailable()) return SyncOutcome.Skipped
        val heldGame: SourceGame? = null

        val catalogue = source.refresh(originId)
        // Any catalogue that is not Complete counts as a failure. An empty complete one is
        // skipped, so stored offers are not cleared by it.
        if (catalogue !is SourceCatalogue.Complete) return SyncOutcome.Failed
        if (catalogue.games.isEmpty()) return SyncOutcome.Skipped

        val current = remoteStore.all()
        val visible = notOnThisDevice.filter(catalogue.games)

        val currentOffersFromThisOrigin =
            current.flatMap { it.offers }.filter {
                it.sourceId == sourceId && it.originId == originId
            }
        if (visible.isEmpty()) {
            if (currentOffersFromThisOrigin.isEmpty()) return SyncOutcome.Skipped
            // Nothing visible: only rewrite when the stored offers sit under a different
            // version than the catalogue just scanned.
            val stale = currentOffersFromThisOrigin.any { it.catalogueVersion != catalogue.version }
            // heldGame is always null here, so isHeldHere returns false and only a version
            // mismatch gets past this point.
            if (!(stale || isHeldHere(heldGame))) return SyncOutcome.Skipped
        }

        // What is stored for the origin becomes exactly what the catalogue holds now.
        val stripped = current.mapNotNull { game ->
            val offers = game.offers.filterNot { it.sourceId == origin.sourceId && it.originId == origin.originId }
            if (offers.isEmpty()) null else game.copy(offers = offers)
        }

        val merged = stripped.toMutableList()
        for (scanned in visible) {
            val offer = GameOffer.merge(origin, catalogue.version, scanned)
            val key = GameTitleKey.normalize(scanned.title)
            // A stored game absorbs the scanned one only on the same platform, when at least one
            // stored offer gives Same and no offer gives Different on any rung except the title
            // key. A title-key difference alone does not block the match.
            val index = merged.indexOfFirst { game ->
                game.platform == scanned.platform && game.offers
                    .map {
                        GameMatch.match(
                            game.platform,
                            it.identity,
                            game.titleKey,
                            scanned.platform,
                            scanned.identity,
                            key,
                        )
                    }
                    .let { verdicts ->
                        verdicts.none { it is MatchVerdict.Different && it.rung != MatchRung.TITLE_KEY } &&
                            verdicts.any { it is MatchVerdict.Same }
                    }
            }
            if (index >= 0) {
                merged[index] = merged[index].copy(offers = merged[index].offers + offer)
            } else {
                // New games get an id that is unique among the merged list.
                var id = "remote_${scanned.platform}_$key"
                // The id set is rebuilt for each new game, so ids added earlier in this loop are
                // counted too.
                val ids = merged.mapTo(HashSet()) { it.id }
                if (id in ids) {
                    var suffix = 2
                    while ("${id}_$suffix" in ids) suffix++
                    id = "${id}_$suffix"
                }
                merged.add(
                    MergedGame(
                        id = id,
                        platform = scanned.platform,
                        title = scanned.title,
                        titleKey = key,
                        offers = listOf(offer),
                    ),
                )
            }
        }
        return apply(current, merged)
    }

    /**
     * Drops the held games from [merged] and writes the rest, unless it equals
     * [current].
     */
    private suspend fun apply(
        current: List<MergedGame>,
        merged: List<MergedGame>,
    ): SyncOutcome {
        val allowed = notOnThisDevice.held(merged)
        val replacement = merged.filterNot { it.id in allowed }
        // An equal list means nothing changed, so no write happens.
        if (replacement == current) return SyncOutcome.Skipped
        remoteStore.replaceAll(replacement)
        val before = current.map { it.id }.toSet()
        val after = replacement.map { it.id }.toSet()
        // Counts compare ids only. A game whose offers changed but whose id stayed counts as
        // neither added nor removed.
        return SyncOutcome.Applied(added = (after - before).size, removed = (before - after).size)
    }

    /**
     * True when [game] is given and nothing of it passes the not-on-this-device filter.
     */
    private suspend fun isHeldHere(game: SourceGame?): Boolean {
        if (game == null) return false
        return notOnThisDevice.filter(listOf(game)).isEmpty()
    }

    /**
     * Drops the held games from the stored list and returns how many ids were held.
     */
    suspend fun reconcileLocal(): Int {
        val stored = remoteStore.all()
        val allowed = notOnThisDevice.held(stored)
        // With nothing held, no write is made.
        if (allowed.isEmpty()) return 0
        remoteStore.replaceAll(stored.filterNot { it.id in allowed })
        return allowed.size
    }

    /**
     * Keeps, per stored game, only the offers whose origin the sources report
     * as supported, folds away games left without an offer and returns the number of
     * offers dropped.
     */
    suspend fun retainCurrent(): Int {
        val stored = remoteStore.all()
        var dropped = 0
        val originsBySource = HashMap<String, Map<String, SourceOrigin>>()
        val supportedByOrigin = HashMap<Pair<String, String>, Boolean>()

        // Memoised per source, so the lookup does not repeat for every stored offer.
        fun originOf(offer: GameOffer): SourceOrigin? =
            originsBySource.getOrPut(offer.sourceId) {
                // A missing source memoises an empty map, so its offers resolve to null.
                gameSources.byId(offer.sourceId)?.offers()?.value.orEmpty().associateBy { it.originId }
            }[offer.originId]

        val kept = stored.mapNotNull { game ->
            val unknown = game.offers.filter { offer ->
                val supported = supportedByOrigin.getOrPut(offer.sourceId to offer.originId) {
                    val source = gameSources.byId(offer.sourceId)
                    source != null && source.isSupported(offer.originId)
                }
                !supported
            }

            // When one of the origins is online and readable, offers of origins that
            // are online but not readable go as well.
            val offerToDelete = if (unknown.isEmpty() ||
                unknown.none {
                    val originSnapshot = originOf(it)
                    originSnapshot != null && originSnapshot.online && originSnapshot.readable
                }
            ) {
                unknown
            } else {
                unknown.filterNot { offer ->
                    val originSnapshot = originOf(offer)
                    originSnapshot != null && originSnapshot.online && !originSnapshot.readable
                }
            }

            val keptOffers = game.offers.filterNot { it in offerToDelete }
            // Counts the offers this game loses, e.g. 3 offers with 1 kept adds 2.
            dropped += game.offers.size - keptOffers.size

            // A game with no kept offer is folded away.
            keptOffers.takeIf { it.isNotEmpty() }?.let {
                game.copy(offers = it)
            }
        }
        // The stored list is only rewritten when at least one offer was dropped.
        if (dropped > 0) remoteStore.replaceAll(kept)
        return dropped
    }
}
