package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ScreenScraperLoginInfo

/**
 * loadCredentials never returns null, so the no-saved-credentials case has to be expressed through
 * ScreenScraperLoginInfo.
 */
interface ScreenScraperCredentialStore {

    /**
     * Save a set of credentials.
     */
    fun saveCredentials(username: String, password: String)

    /**
     * Load the saved credentials.
     */
    fun loadCredentials(): ScreenScraperLoginInfo
}
