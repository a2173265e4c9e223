/*
 * Listens to the gateway's Discord status and, once it reports Ready during the Discord section,
 * stops the sign-in job, marks Discord connected and no longer signing in, and plays the success
 * sound.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingViewModel.observeDiscordConnection() {
    gateway.observeDiscordStatus().collectLatest { state ->
        if (state == DiscordConnectionStatus.Ready) {
            // A Ready status seen outside the Discord section changes nothing.
            if (uiState.currentSection == OnboardingSection.Discord) {
                // The sign-in job is ended before the state update so a later attempt starts
                // fresh.
                discordJob?.cancel()
                uiState = uiState.copy(
                    isDiscordConnected = true,
                    isDiscordSigningIn = false,
                )
                emitEffect(OnboardingEffect.PlaySuccessSound)
            }
        }
    }
}
