/*
 * Flags the app as signing in to Discord and awaits signIn; a Failure result clears the flag and
 * shows an error message.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.ixteno.discord.DiscordResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnboardingScreenModel.runDiscordSignIn() {
    appState.isDiscordSigningIn = true
    val result = discordManager.signIn()
    if (result is DiscordResult.Failure) {
        // The flag reset and the notification run on Main; any other result leaves the flag set.
        withContext(Dispatchers.Main) {
            appState.isDiscordSigningIn = false
            val failureMessage = context.getString(R.string.settings_discord_sign_in_error)
            NotificationManager.showMessage(failureMessage)
        }
    }
}
