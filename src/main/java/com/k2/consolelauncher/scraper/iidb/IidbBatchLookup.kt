package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Looks up cover art on iiDB for games by title, in batches, paced by
 * [IidbRateLimiter] and cached in [ScraperSearchCache].
 *
 * A title that matches several candidates is resolved by the game's own system
 * and looked up again by the chosen candidate's id.
 *
 * Failures are reported as the worst [ScrapeFailureKind] seen. A 401/403
 * rejects the key; the rejected key is remembered so later lookups with the
 * same key stop at once.
 */
class IidbBatchLookup(
    private val api: IidbApi,
    private val rateLimiter: IidbRateLimiter,
    private val cache: ScraperSearchCache,
    /** Read on every lookup call. */
    private val apiKeySupplier: () -> String?,
    /** Pause before the one retry of rate-limited batches. */
    private val backoffMs: Long = 2_000L,
    private val log: (String) -> Unit = {},
) {
    // Shared across lookup calls and written from inside Run, so it is volatile. It holds the
    // trimmed key, and a different key lifts the block.
    @Volatile
    private var rejectedKey: String? = null

    /**
     * One lookup pass. [games] are looked up by title; the first entry of
     * [platforms] is used as the preferred region.
     */
    suspend fun lookup(games: List<IidbGame>, platforms: List<String>): IidbBatchResult {
        val slots = MutableList<IidbGameArt?>(games.size) { null }
        val key = apiKeySupplier()?.trim()?.takeIf { it.isNotEmpty() }
            ?: return IidbBatchResult(slots, null)   // keyless: nothing to look up
        if (key == rejectedKey) return IidbBatchResult(slots, ScrapeFailureKind.BadKey)
        // An empty platform list gives a null region. Only "WORLD", in any case, is rewritten;
        // other values are passed on unchanged. The region is also part of the cache key.
        val region = platforms.firstOrNull()
            ?.let { if (it.equals("WORLD", ignoreCase = true)) "World" else it }

        // Serve what the cache already has; the rest is looked up.
        val upRaise = ArrayList<Int>()
        for (i in games.indices) {
            // The cache map is shared, so every read and write locks on it.
            val entry = synchronized(cache.iidbCache) {
                cache.iidbCache[ScraperSearchCache.buildCacheKey(games[i].title, games[i].system, region)]
            }
            // A miss leaves null here, and only those indices are sent to iiDB.
            slots[i] = entry
            if (entry == null) upRaise.add(i)
        }
        if (upRaise.isEmpty()) {
            // Everything was cached: no network, no failure to report.
            return IidbBatchResult(slots, null)
        }

        val run = Run(key)
        // The first pass looks up titles; the second pass uses only the candidate ids picked
        // below.
        val first = run.resolve(upRaise.map { it to IidbLookup(title = games[it].title, preferredRegion = region) })

        // Matches are stored; ambiguous titles are resolved by system and looked up again by id.
        val gidGreen = LinkedHashMap<Int, Long>()   // game index -> chosen candidate id
        for ((i, reply) in first) {
            when (reply) {
                is IidbReply.Matched -> {
                    val art = reply.art
                    cacheArt(games[i], region, art)
                    slots[i] = art
                }
                is IidbReply.NeedsChoice -> {
                    // Pick the candidate whose platform matches the game's own
                    // system; without such a candidate the title stays unresolved.
                    val pick = reported(games[i].system)?.let { wanted ->
                        reply.candidates.firstOrNull { it.primaryPlatform.equals(wanted, ignoreCase = true) }
                            ?: reply.candidates.firstOrNull { candidate ->
                                candidate.platformSummary?.split(",")
                                    ?.any { it.trim().equals(wanted, ignoreCase = true) } == true
                            }
                    }
                    // If several games choose the same candidate, each is still looked up under
                    // its own index.
                    if (pick != null) gidGreen[i] = pick.id
                }
                // A title with no match, or an invalid reply, leaves the slot null and is not
                // counted as a failure.
                IidbReply.NotFound, IidbReply.Invalid -> Unit
            }
        }
        // If the first pass went offline, the id lookups are skipped, but the matches already
        // found are still returned.
        if (gidGreen.isEmpty() || run.offline) return IidbBatchResult(slots, run.failure)

        val second = run.resolve(gidGreen.map { (i, gid) ->
            i to IidbLookup(parentId = gid, preferredRegion = region)
        })
        for ((i, reply) in second) {
            if (reply is IidbReply.Matched) {
                val art = reply.art
                cacheArt(games[i], region, art)
                slots[i] = art
            }
        }
        return IidbBatchResult(slots, run.failure)
    }

    /** Maps a game's system name to the platform name iiDB candidates carry;
     *  `null` when the system is unknown or absent. */
    private fun reported(system: String?): String? =
        system?.trim()?.lowercase()?.let(IidbPlatforms.PLATFORMS::get)

    /** Stores a found art in the cache under the game's (title, system, region) key. */
    private fun cacheArt(game: IidbGame, region: String?, art: IidbGameArt) {
        synchronized(cache.iidbCache) {
            cache.iidbCache[ScraperSearchCache.buildCacheKey(game.title, game.system, region)] = art
        }
    }

    /** State of one lookup call: the worst failure so far, and whether to stop
     *  asking. */
    private inner class Run(private val key: String) {
        var offline = false
        var failure: ScrapeFailureKind? = null

        fun record(kind: ScrapeFailureKind) {
            // The new kind is folded into the worst seen so far. On the first call, failure is
            // still null.
            failure = ScrapeFailureKind.worst(listOf(failure, kind))
        }

        /** @return false when rate-limited (HTTP 429), so the batch can be retried. */
        suspend fun attempt(
            batch: List<Pair<Int, IidbLookup>>,
            out: LinkedHashMap<Int, IidbReply>,
        ): Boolean {
            // Retries wait for a turn too, so every request, including the retry, goes through the
            // limiter.
            rateLimiter.awaitTurn()   // one turn per request
            return try {
                // One request per batch; replies map back to games by position.
                for ((n, reply) in api.lookupBatch(batch.map { it.second }).withIndex()) {
                    // Replies are matched to games by position. Extra replies are dropped, and
                    // games past the end of a short reply keep a null slot with no failure
                    // recorded.
                    batch.getOrNull(n)?.let { out[it.first] = reply }
                }
                true
            } catch (e: IidbHttpException) {
                when (e.status) {
                    401, 403 -> {
                        log("iiDB rejected the key (HTTP ${e.status}); iiDB is off until the key changes")
                        // This key is remembered, so later lookup calls with it return BadKey
                        // without asking the network.
                        rejectedKey = key
                        offline = true
                        record(ScrapeFailureKind.BadKey)
                    }
                    429 -> {
                        log("iiDB rate limit (HTTP 429), retrying later")
                        return false
                    }
                    else -> {
                        log("iiDB lookup failed: HTTP ${e.status}")
                        record(ScrapeFailureClassifier.classify(e))
                    }
                }
                // Other HTTP errors do not stop the run, so later batches are still sent.
                true
            } catch (e: Exception) {
                // Kotlin's CancellationException is this same class, so coroutine cancellation is
                // rethrown here rather than recorded as a lookup failure.
                if (e is CancellationException) throw e
                log("iiDB lookup failed: ${e::class.java.simpleName}")
                val kind = ScrapeFailureClassifier.classify(e)
                // Only an Offline classification stops later batches. Other errors are recorded
                // and the next batch is still tried.
                if (kind == ScrapeFailureKind.Offline) offline = true
                record(kind)
                true
            }
        }

        suspend fun resolve(requests: List<Pair<Int, IidbLookup>>): LinkedHashMap<Int, IidbReply> {
            val out = LinkedHashMap<Int, IidbReply>()
            val busy = ArrayList<List<Pair<Int, IidbLookup>>>()
            // For example, 60 pending lookups become three requests of 25, 25 and 10.
            for (batch in requests.chunked(25)) {   // at most 25 lookups per request
                // Once offline, the remaining batches are skipped and their games keep null slots.
                if (offline) break
                if (!attempt(batch, out)) busy.add(batch)
            }
            // Retry rate-limited batches once after a pause; a second 429 is recorded as SourceBusy.
            if (busy.isNotEmpty() && !offline) {
                // This pause is cancellable, so a cancelled lookup ends here without retrying.
                delay(backoffMs)
                for (batch in busy) {
                    if (offline) break
                    // A batch is retried only once. The first 429 records nothing, and only a
                    // second 429 counts as SourceBusy.
                    if (!attempt(batch, out)) record(ScrapeFailureKind.SourceBusy)
                }
            }
            return out
        }
    }

    companion object
}
