/*
 * Checks RetroAchievements credentials and signs a user in. Verification builds a throwaway client
 * on the IO dispatcher and reports success only when a profile loads. Any exception during that
 * check counts as failure. Sign-in stores the credentials, then builds a client, loads its profile
 * and hands the client to the handler.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultRetroAchievementsAuthenticator(
    private val fileManager: FileManager,
    private val accountsSettings: AccountsSettingsManager,
    private val handler: RetroAchievementsHandler,
) : RetroAchievementsAuthenticator {
    override suspend fun verifyCredentials(username: String, password: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val candidate = RetroAchievements(username, password, fileManager.retroCache)
                candidate.loadMyProfile()
                candidate.getMyProfile() != null
            } catch (_: Exception) {
                false
            }
        }

    override suspend fun signIn(username: String, password: String) {
        // Credentials are saved before any network work, so they stay stored even if loading the
        // profile throws.
        accountsSettings.setRetroCredentials(username, password)
        withContext(Dispatchers.IO) {
            val achievements = RetroAchievements(username, password, fileManager.retroCache)
            achievements.loadMyProfile()
            handler.initialize(achievements)
        }
    }
}
