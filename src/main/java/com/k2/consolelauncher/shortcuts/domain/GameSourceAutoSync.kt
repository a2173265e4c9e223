package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.SourceOrigin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Drives background catalogue syncs for **online** origins. An origin is synced when
 * it comes online or advertises a **new catalogue version**; an origin whose sync
 * failed is retried every [retryMillis] while it stays online.
 *
 * Works over a [Flow] of origins and an injected suspend [sync]; the caller runs
 * [run] for as long as syncing should happen.
 */
class GameSourceAutoSync(
    private val origins: Flow<List<SourceOrigin>>,
    private val sync: suspend (String, String) -> SyncOutcome?,
    /**
     * Invoked whenever the set of `(source, origin, online, readable)` shapes of the
     * reported origins changes.
     */
    private val retain: suspend () -> Unit = {},
    /** Delay between retry ticks for failed origins. */
    private val retryMillis: Long = 30_000L,
    /** Number of concurrent syncs. */
    private val maxConcurrent: Int = 3,
    /**
     * Longest a single sync may take. A timeout is reported as a failure and is
     * retried after [retryMillis] while the origin remains online.
     */
    private val syncTimeoutMillis: Long = 90_000L,
    private val log: (String) -> Unit = {},
    private val now: () -> Long = System::currentTimeMillis,
) {
    private sealed interface Event {
        data class Update(val list: List<SourceOrigin>) : Event
        data object Retry : Event
    }

    /** Runs until [origins] completes or the caller is cancelled. */
    suspend fun run() {
        val done = mutableMapOf<Pair<String, String>, Long>()
        val online = mutableSetOf<Pair<String, String>>()
        val unresolved = mutableSetOf<Pair<String, String>>()
        var latest = emptyList<SourceOrigin>()
        var retainedShape: Set<RetainKey>? = null
        // At most maxConcurrent syncs from one event run at the same time; the rest wait for a
        // permit.
        val permits = Semaphore(maxConcurrent)
        channelFlow {
            // Periodic retry tick; stopped once the origins flow completes.
            val ticker = launch {
                while (true) {
                    delay(retryMillis)
                    send(Event.Retry)
                }
            }
            origins.collect { send(Event.Update(it)) }
            // Without this the ticker would keep the channelFlow alive after origins completes,
            // and run would never return.
            ticker.cancel()
        }.collect { event ->
            val toSync = when (event) {
                is Event.Retry -> {
                    // Only retry failures whose origin is still listed and online;
                    // forget the rest.
                    val attempts = mutableListOf<SourceOrigin>()
                    // Iterates over a copy because the loop removes from unresolved.
                    unresolved.toList().forEach { retry ->
                        val origin = latest.firstOrNull {
                            it.sourceId == retry.first &&
                                it.originId == retry.second &&
                                it.online
                        }
                        // An origin that is missing from the latest list or is offline is removed
                        // from retries rather than kept pending.
                        if (origin == null) unresolved -= retry else attempts += origin
                    }
                    attempts
                }
                is Event.Update -> {
                    latest = event.list
                    val currentShapes = event.list.mapTo(mutableSetOf()) {
                        RetainKey(it.sourceId, it.originId, it.online, it.readable)
                    }
                    // Starting from null makes the first update always call retain, even with an
                    // empty list.
                    if (currentShapes != retainedShape) {
                        retainedShape = currentShapes
                        retain()
                    }
                    event.list.filter { origin ->
                        val key = origin.sourceId to origin.originId
                        // Sync an online origin with a non-zero version when it was not
                        // online before or its version differs from the last synced one.
                        val versionChanged = origin.online &&
                            origin.catalogueVersion != 0L &&
                            (key !in online || done[key] != origin.catalogueVersion)
                        when {
                            origin.online -> online += key
                            else -> {
                                // Going offline drops the key from online, so coming back with the
                                // same version syncs again, and pending retries for it are
                                // dropped.
                                online -= key
                                unresolved -= key
                            }
                        }
                        // The version is recorded before the sync runs, so a failed sync is not
                        // repeated by the next update with the same version; only the retry tick
                        // tries it again.
                        if (versionChanged) done[key] = origin.catalogueVersion
                        versionChanged
                    }
                }
            }
            // Each event is handled to the end before the next is collected, so a slow sync holds
            // back later updates and retry ticks; the state maps are touched only from this
            // collector, never from the async blocks.
            val attempt = coroutineScope {
                toSync.map { origin ->
                    async {
                        permits.withPermit {
                            val started = now()
                            // Only the first 8 characters of the origin id go into log lines; ids
                            // of 8 or fewer characters are kept whole.
                            val label = "${origin.sourceId}/${origin.originId.take(8)}"
                            val outcome = try {
                                // A null result means the timeout fired and is treated like an
                                // explicit Failed outcome.
                                val result = withTimeoutOrNull(syncTimeoutMillis) {
                                    sync(origin.sourceId, origin.originId)
                                }
                                if (result != null && result != SyncOutcome.Failed) {
                                    result
                                } else {
                                    log(
                                        "sync of $label " +
                                            "${if (result == null) "timeout" else "failed"} " +
                                            "after ${now() - started} ms",
                                    )
                                    SyncOutcome.Failed
                                }
                            } catch (cancelled: CancellationException) {
                                throw cancelled
                            } catch (error: Exception) {
                                log(
                                    "sync of $label threw ${error.javaClass.simpleName} " +
                                        "after ${now() - started} ms",
                                )
                                SyncOutcome.Failed
                            }
                            origin to outcome
                        }
                    }
                }.awaitAll()
            }
            // Results are applied only after every sync in the batch has finished.
            for ((origin, outcome) in attempt) {
                val key = origin.sourceId to origin.originId
                when (outcome) {
                    // Failed origins are retried on the next tick.
                    is SyncOutcome.Failed -> unresolved += key
                    else -> unresolved -= key
                }
            }
        }
    }

    data class RetainKey(
        val sourceId: String,
        val originId: String,
        val online: Boolean,
        val readable: Boolean,
    )
}
