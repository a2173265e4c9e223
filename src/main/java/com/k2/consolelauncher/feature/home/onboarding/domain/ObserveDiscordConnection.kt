package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingViewModel.observeDiscordConnection() {
    gateway.getDownloadState().collectLatest { state ->
        if (state == DiscordConnectionStatus.Ready) {
            // A Ready status outside the Discord section changes nothing, so it is not linked
            // later.
            if (uiState.currentSection == OnboardingSection.Discord) {
                // The sign-in guard is reset before the state update so a later attempt starts
                // fresh.
                discordSignInGuard.reset()
                uiState = uiState.copy(
                    discordLinked = true,
                    isBusy = false,
                )
                emitEffect(OnboardingEffect.PlaySuccessSound)
                // The effect is emitted before this suspending call, so the sound plays even if
                // setup fails.
                gateway.completeSetup()
            }
        }
    }
}
