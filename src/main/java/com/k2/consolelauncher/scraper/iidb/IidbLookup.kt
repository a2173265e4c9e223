package com.k2.consolelauncher.scraper.iidb

/**
 * What is known about a game when asking iiDB for it; any part may be missing.
 */
data class IidbLookup(
    val title: String? = null,
    val parentId: Long? = null,
    val preferredRegion: String? = null,
)
