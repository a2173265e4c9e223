/*
 * Supplies RetroAchievements credentials from the account settings that SettingsRepository holds.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentials
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource

class SettingsRetroAchievementsCredentialsSource(
    private val settingsRepository: SettingsRepository
) : RetroAchievementsCredentialsSource {

    /**
     * Built fresh on each read from the flow's current value, so a changed login is seen at once.
     * The username and key are passed through unchanged.
     */
    override val credentials: RetroAchievementsCredentials get() {
        val loginInfo = settingsRepository.accountsFlow.value.retroAchievementsLoginInfo
        return RetroAchievementsCredentials(
            username = loginInfo.username,
            apiKey = loginInfo.apiKey
        )
    }
}
