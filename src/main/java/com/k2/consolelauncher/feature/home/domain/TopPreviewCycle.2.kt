package com.k2.consolelauncher.feature.home.domain

import kotlinx.coroutines.withTimeoutOrNull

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
