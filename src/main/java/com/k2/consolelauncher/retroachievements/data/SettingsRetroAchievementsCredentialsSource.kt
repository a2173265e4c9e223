package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentials
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource

class SettingsRetroAchievementsCredentialsSource(
    private val settingsRepository: SettingsRepository
) : RetroAchievementsCredentialsSource {

    /**
     * Reads the current settings snapshot on each call, so credentials changed in settings apply
     * on the next request.
     */
    override fun getCredentials(): RetroAchievementsCredentials {
        // The cast throws if the accounts state holds any other type.
        val loginInfo = (settingsRepository.accountsFlow.state.value as AccountsSettings).retroAchievementsLoginInfo
        return RetroAchievementsCredentials(
            username = loginInfo.username,
            apiKey = loginInfo.apiKey
        )
    }
}
