package com.k2.consolelauncher.scraper.iidb

/**
 * One iiDB game: its title and, when known, the system it belongs to.
 */
data class IidbGame(
    val title: String,
    val system: String?,
)
