package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Top-carousel preview cycle: derives which of [ids] is currently in focus.
 *
 * Each change of the focused index advances the focus by one entry. Unless reduced motion is on
 * (or there is only one entry), the focus then keeps stepping around [ids] every [stepMs].
 */
class TopPreviewCycle(val ids: List<ShortcutId>, val stepMs: Long = 3_000L) {
    /** The id of the entry currently in focus. */
    fun focus(focusedIndex: Flow<Int>, reducedMotion: Flow<Boolean>): Flow<ShortcutId> = flow {
        // Starts at -1 so the first advance lands on index 0.
        var focus = -1
        // Null means no index seen yet; together with focus < 0 this forces an advance on the
        // first pair.
        var lastIndex: Int? = null
        emitAll(
            focusedIndex.combine(reducedMotion) { i, r -> i to r }
                .transformLatest { (i, reduced) ->
                    if (ids.isEmpty()) return@transformLatest
                    // Advance only when the focused index actually changed (or on the first value).
                    if (focus < 0 || lastIndex == null || i != lastIndex) focus = (focus + 1) % ids.size
                    // Stored before the loop starts, so a new pair that only flips reduced motion
                    // does not advance the focus.
                    lastIndex = i
                    emit(ids[focus])
                    // With reduced motion or a single entry, focus stays put until the next index
                    // change.
                    if (reduced || ids.size <= 1) return@transformLatest
                    // Restarted by transformLatest whenever a new index/flag pair arrives.
                    while (true) { delay(stepMs); focus = (focus + 1) % ids.size; emit(ids[focus]) }
                }
                .conflate()
        )
    }
}

/** Picks up to [limit] items that pass [isAndroidGame], giving up once
 *  [timeoutMs] has passed. Whatever was found before the cap is returned. */
suspend fun <T> pickPreviewGames(
    items: Iterable<T>,
    limit: Int,
    timeoutMs: Long,
    isAndroidGame: suspend (T) -> Boolean,
): List<T> {
    // found lives outside the timeout block, so items accepted before the cap survive a
    // cancellation and are still returned.
    val found = ArrayList<T>()
    withTimeoutOrNull(timeoutMs) {
        for (item in items) {
            // Checked before each test, so a limit of zero or less returns an empty list without
            // calling isAndroidGame.
            if (found.size >= limit) break
            if (isAndroidGame(item)) found.add(item)
        }
    }
    return found
}
