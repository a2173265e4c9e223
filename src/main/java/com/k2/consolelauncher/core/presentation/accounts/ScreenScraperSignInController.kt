/*
 * Bundles ScreenScraper sign-in dependencies and snapshots the stored username and password at
 * construction.
 */
package com.k2.consolelauncher.core.presentation.accounts

import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore
import com.k2.consolelauncher.core.domain.online.OnlineCredentials

internal class ScreenScraperSignInController(
    val authenticator: ScreenScraperAuthenticator,
    val credentialStore: ScreenScraperCredentialStore,
    val onlineCredentials: OnlineCredentials,
) {
    val storedUsername = credentialStore.loadCredentials().username.orEmpty()
    /**
     * A second loadCredentials call supplies the password, so each field comes from its own read,
     * with null becoming empty.
     */
    val storedPassword = credentialStore.loadCredentials().password.orEmpty()
}
