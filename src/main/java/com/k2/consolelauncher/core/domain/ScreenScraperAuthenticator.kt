package com.k2.consolelauncher.core.domain

/**
 * The result is typed Any?, so callers must check its type themselves.
 */
interface ScreenScraperAuthenticator {

    /**
     * Test a prospective username/password against ScreenScraper.
     */
    suspend fun authenticate(username: String, password: String): Any?
}
