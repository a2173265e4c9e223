/*
 * Keeps the state's discordSignedIn flag in step with stored account settings for as long as
 * collection runs.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingScreenModel.observeAccountsSettings() {
    // Signed in means a Ready live status or a non-blank stored token; the status alone never
    // triggers an update.
    settingsRepository.accountsSettings.collectLatest { accounts ->
        updateState(
            currentState().copy(
                discordSignedIn = discordManager.status.value == DiscordConnectionStatus.Ready ||
                        !accounts.discordLoginInfo.token.isNullOrBlank(),
            ),
        )
    }
}
