package com.k2.consolelauncher.shortcuts.data

/** Stores the platform ids whose last scan failed. */
interface PlatformScanRetryStore {
    /**
     * Ids from the most recent scan only; replaceFailed overwrites the whole set.
     */
    fun failed(): Set<String>
    fun replaceFailed(platformIds: Set<String>)
}
