package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.model.ThemedKey

/**
 * Progress sink for bulk scraping; a null artwork in a batch pair marks a key with no result.
 */
interface BulkScrapeProgress {
    fun onStart(label: String)
    fun onBatch(results: ArrayList<Pair<ThemedKey, ThemedArtwork?>>)
    fun finish()

    fun collectMatches(key: String): LinkedHashSet<Pair<String, String>>
}
