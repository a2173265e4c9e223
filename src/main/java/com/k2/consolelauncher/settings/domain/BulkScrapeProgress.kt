package com.k2.consolelauncher.settings.domain

/**
 * Progress record of a bulk scrape run: the run's fingerprint and the library ids finished so far,
 * so an interrupted run can resume.
 */
interface BulkScrapeProgress {
    fun onStart(fingerprint: String)
    fun onBatch(libraryIds: List<String>)
    fun finish()

    /** The ids finished under [fingerprint], or null when the run must start over. */
    fun collectMatches(fingerprint: String): Set<String>?
}
