package com.k2.consolelauncher.scraper.data

/**
 * The places artwork can be searched in; Google is the web image search.
 */
enum class ScraperSources {
    SteamGridDB,
    LaunchBox,
    ScreenScraper,
    Google,
}
