package com.k2.consolelauncher.romm.source

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.core.domain.games.GameMatch
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSource
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.OfferState
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.games.SourceCatalogue
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.core.domain.games.merge
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.account.RommServerStore
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.download.DownloadKey
import com.k2.consolelauncher.romm.download.RommDownloads
import com.k2.consolelauncher.romm.library.RommLibrary
import com.k2.consolelauncher.romm.library.RommServerIds
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.StateFlow

/** RomM as a [GameSource]. */
class RommGameSource(
    private val account: RommAccount,
    private val library: RommLibrary,
    private val store: RommServerStore,
    private val texts: RommSourceTexts,
    private val downloads: RommDownloads,
) : GameSource {
    override val id = "romm"

    /**
     * Origins are rebuilt whenever the account state or the library's version of a server changes.
     */
    private val origins = CombinedState(account.state, library.updatedAt) { state, versions -> currentOrigins(state, versions) }

    override fun offers(): StateFlow<List<SourceOrigin>> = origins

    override suspend fun refresh(originId: String): SourceCatalogue {
        return library.catalogue(originId).also {
            // Only complete catalogues are cached, so partial or failed results are fetched again
            // next time.
            if (it is SourceCatalogue.Complete) cache[originId] = it
        }
    }

    override fun perform(action: SourceAction, offer: GameOffer, version: String?, target: String?) {
        if (action == SourceAction.DOWNLOAD) {
            // An offer whose remote id is not a number cannot be downloaded and is ignored.
            val remoteId = offer.gameId.toLongOrNull() ?: return
            // A download already known for this offer is not started again.
            if (DownloadKey(offer.originId, remoteId) in downloads.states.value) return
            downloads.start(remoteId, offer.originId)
        }
    }

    override fun isSupported(originId: String): Boolean =
        !originId.isBlank() && store.containsId(originId)

    /**
     * The offer as the game sheet shows it: online while its origin is; its download is held back,
     * with the reason, while a download of it is known or while the origin is offline.
     */
    override fun observeState(offer: GameOffer, target: String?): StateFlow<OfferState> =
        CombinedState(origins, downloads.states) { origins, active ->
            val online = origins.firstOrNull { it.originId == offer.originId }?.online == true
            val remoteId = offer.gameId.toLongOrNull()
            // A known download comes first; an offline origin asks for sign-in when the account needs it.
            val reason = when {
                remoteId != null && DownloadKey(offer.originId, remoteId) in active -> texts.getDownloadingText()
                online -> null
                account.state.value is RommAccountState.NeedsSignIn -> texts.getLoginRequiredText()
                else -> texts.getRetryText()
            }
            OfferState(
                offer = offer,
                online = online,
                lines = listOf(texts.formatSourceText(offer.originName), texts.formatFileSize(offer.sizeBytes)),
                problem = reason,
                actions = listOf(ActionState(SourceAction.DOWNLOAD, enabled = reason == null, recommended = true, note = reason)),
            )
        }

    /** Matches [identity] against every origin's catalogue, loading and caching those not yet known. */
    override suspend fun offersFor(platform: String, title: String, identity: GameIdentity): List<GameOffer> {
        // Origins whose catalogue cannot be loaded as complete add no offers instead of failing
        // the whole lookup.
        return origins.value.flatMap { origin ->
            val result = cache[origin.originId]
                ?: (library.catalogue(origin.originId) as? SourceCatalogue.Complete)?.also { cache[origin.originId] = it }
                ?: return@flatMap emptyList()
            result.games
                .filter { game ->
                    game.platform == platform &&
                        GameMatch.isSameGame(
                            game.platform,
                            game.identity,
                            GameTitleKey.normalize(game.title),
                            game.platform,
                            identity,
                            title,
                        )
                }
                .map { game -> GameOffer.merge(origin, result.version, game) }
        }
    }

    private fun currentOrigins(state: RommAccountState, versions: Map<String, Long>): List<SourceOrigin> {
        // Only states that carry a server URL produce an origin, and only Connected counts as
        // online.
        val (url, online) = when (state) {
            is RommAccountState.Connected -> state.serverUrl to true
            is RommAccountState.NeedsSignIn -> state.serverUrl to false
            is RommAccountState.Unreachable -> state.serverUrl to false
            is RommAccountState.CertificateChanged -> state.serverUrl to false
            RommAccountState.NotConnected, is RommAccountState.ServerTooOld -> return emptyList()
        }
        // The hashed URL is the origin id and also the key of the library versions.
        val originId = RommServerIds.hashServerId(url)
        // The badge label falls back to the raw URL when it doesn't parse.
        val label = RommServerUrl.parseOrNull(url)?.base?.host ?: url
        return listOf(
            SourceOrigin(id, originId, label, SourceBadge.Cloud(label), online, versions[originId] ?: 0L),
        )
    }

    /**
     * Concurrent map because catalogue and offer lookups may fill it from different coroutines.
     */
    private val cache = ConcurrentHashMap<String, SourceCatalogue.Complete>()

    companion object
}
