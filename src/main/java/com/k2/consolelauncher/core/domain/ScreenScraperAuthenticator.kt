package com.k2.consolelauncher.core.domain

/**
 * Checks ScreenScraper credentials; the answer is a [SignInCheck].
 */
interface ScreenScraperAuthenticator {

    /**
     * Test a prospective username/password against ScreenScraper.
     */
    suspend fun authenticate(username: String, password: String): SignInCheck
}
