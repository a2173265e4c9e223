package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Version counter for the catalogs/indexes backing art + diorama resolution.
 */
class GameFileArtVersion {
    val version = MutableStateFlow(0)

    val current = version

    fun increment() {
        // Retry until the compare-and-set succeeds so concurrent increments are not lost.
        do {
            // The value is read fresh on each attempt, so a retry after a lost race builds on the
            // winner's value.
            val prev = version.value
        } while (!version.compareAndSet(prev, prev + 1))
    }
}
