/*
 * Holds the most recently replaced set of failed platform ids; each replace overwrites the
 * previous set entirely.
 */
package com.k2.consolelauncher.shortcuts.data

/**
 * In-memory [PlatformScanRetryStore].
 */
class InMemoryPlatformScanRetryStore : PlatformScanRetryStore {
    private var failed: Set<String> = emptySet()
    override fun replaceFailed(ids: Set<String>) {
        failed = ids
    }

    override fun failed(): Set<String> = failed
}
