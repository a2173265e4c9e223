package com.k2.consolelauncher.shortcuts.domain

import java.util.LinkedHashMap

/**
 * Per-entry scrape attempt bookkeeping, guarded by a single lock.
 */
internal class ScrapeAttemptTracker() {
    /**
     * All four maps must be read and written only while holding this lock.
     */
    private val lock = Any()
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val attemptCounts = LinkedHashMap<String, Int>()
    private val lastAttemptTimes = LinkedHashMap<String, Long>()
    private val pendingRetries = LinkedHashMap<String, Long>()
    private val failedEntries = LinkedHashMap<String, Unit>()

    private companion object
}
