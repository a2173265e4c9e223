package com.k2.consolelauncher.settings.domain

/** le QUOTE dell'account ScreenScraper. `null` = valore non disponibile. */
internal data class ScreenScraperUsage(
    val requestsToday: Int?,
    val maxRequestsPerDay: Int?,
    val requestsKoToday: Int?,
    val maxThreads: Int?,
) {
    /**
     * Empty companion, so extension functions can be declared on ScreenScraperUsage.Companion.
     */
    companion object
}
