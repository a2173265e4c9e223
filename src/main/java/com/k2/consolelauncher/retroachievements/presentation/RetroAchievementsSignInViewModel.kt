package com.k2.consolelauncher.retroachievements.presentation

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.core.domain.online.OnlineCredentials
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator

/**
 * Verifies an RA username + Web API key.
 */
class RetroAchievementsSignInViewModel(
    val authenticator: RetroAchievementsAuthenticator,
    @Suppress("unused") private val credentials: OnlineCredentials = OnlineCredentials.None,
) : ViewModel() {

    /**
     * Any failure raised by verifyCredentials reaches the caller; nothing is caught or stored
     * here.
     */
    suspend fun signIn(username: String, webApiKey: String) {
        authenticator.verifyCredentials(username, webApiKey)
    }

    /** Signs in with the pair: the authenticator stores it and starts the session. */
    suspend fun saveCredentials(username: String, webApiKey: String) {
        authenticator.signIn(username, webApiKey)
    }

}
