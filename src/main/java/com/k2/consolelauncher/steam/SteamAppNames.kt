package com.k2.consolelauncher.steam

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Session-scoped resolver from a Steam `appid` to a game title.
 *
 * Names are only ever taken from what [SteamAppInfoFetcher] returns. An appid
 * that comes back without a name stays unresolved and is not requested again.
 */
class SteamAppNames(
    private val fetcher: SteamAppInfoFetcher,
    private val scope: CoroutineScope,
    private val onResolved: () -> Unit,
) {
    /**
     * One lock guards names, unresolved, pending and running, so a lookup can't slip past a drain
     * that is about to stop.
     */
    private val lock = Any()
    private val names = HashMap<Int, String>()
    private val unresolved = HashSet<Int>()
    /**
     * Insertion order plus set semantics: repeated lookups of one appid before the next batch are
     * sent only once.
     */
    private val pending = LinkedHashSet<Int>()
    private var running = false

    /**
     * The resolved title for [appId], or null. First touch schedules a
     * background resolve and returns null; [onResolved] fires once titles
     * have arrived.
     */
    fun nameOf(appId: Int): String? {
        // Zero and negative ids are never scheduled.
        if (appId <= 0) return null
        return synchronized(lock) {
            names[appId] ?: run {
                if (appId !in unresolved) {
                    pending += appId
                    // At most one drain loop runs at a time; later lookups just join pending.
                    if (!running) {
                        running = true
                        scope.launch { drain() }
                    }
                }
                null
            }
        }
    }

    private suspend fun drain() {
        // Let lookups accumulate into one batch request before the first
        // lookup goes out.
        delay(50)
        while (true) {
            val batch = synchronized(lock) {
                if (pending.isEmpty()) {
                    // Cleared under the lock in the same step as the empty check, so an appid
                    // added afterwards starts a fresh drain.
                    running = false
                    return
                }
                // Copied before clearing, so lookups arriving during the fetch go into the next
                // batch.
                pending.toSet().also { pending.clear() }
            }
            val fetched = try {
                fetcher.fetchAppInfo(batch)
            } catch (cancelled: CancellationException) {
                // Reset the flag so a later nameOf() can start a new drain.
                synchronized(lock) { running = false }
                throw cancelled
            } catch (e: Exception) {
                // A failed fetch leaves the whole batch neither named nor unresolved, so those
                // appids can be requested again on a later lookup.
                null
            }
            val resolvedCount = synchronized(lock) {
                var resolved = 0
                if (fetched != null) {
                    for (appId in batch) {
                        // A blank title counts as missing and marks the appid unresolved for the
                        // session.
                        val clean = fetched[appId]?.takeIf { it.isNotBlank() }
                        if (clean != null) {
                            names[appId] = clean
                            resolved += 1
                        } else {
                            unresolved += appId
                        }
                    }
                }
                resolved
            }
            // Runs outside the lock so the callback can call nameOf() without blocking.
            if (resolvedCount > 0) onResolved()
        }
    }
}
