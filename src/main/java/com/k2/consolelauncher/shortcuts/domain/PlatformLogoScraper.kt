package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Looks for a missing logo at most once per id, under a mutex so scrapes never race.
 * [beforeScrape] runs the first time an id is passed in, before the logo checks.
 * A found logo is saved only if none exists by then. All dependencies are injected lambdas.
 */
internal class PlatformLogoScraper<T>(
    private val hasLogo: suspend (T) -> Boolean,
    private val findLogo: suspend (T) -> String?,
    private val saveLogo: suspend (T, String) -> Unit,
    private val beforeScrape: suspend (T) -> Unit = {},
) {
    private val mutex = Mutex()
    private val checkedIds = mutableSetOf<T>()
    // Added on first sight of an id, so beforeScrape runs once per id even if an earlier call
    // returned early.
    private val scrapedIds = mutableSetOf<T>()

    suspend fun scrape(shortcutId: T) {
        mutex.withLock {
            if (scrapedIds.add(shortcutId)) beforeScrape(shortcutId)
            // An id is marked checked only after a logo lookup started, so ids that already had a
            // logo are re-checked each call.
            if (shortcutId in checkedIds) return
            if (hasLogo(shortcutId)) return
            checkedIds.add(shortcutId)
            val path = findLogo(shortcutId) ?: return
            // Re-checks because findLogo may take time and a logo may appear meanwhile; an
            // existing logo is never overwritten.
            if (!hasLogo(shortcutId)) saveLogo(shortcutId, path)
        }
    }

}
