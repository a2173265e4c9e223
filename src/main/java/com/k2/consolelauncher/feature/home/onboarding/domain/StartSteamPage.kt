/*
 * Runs the Steam step: starts QR sign-in, copies each sign-in state into uiState, and on Done
 * stores the account name, pauses one second, then completes Steam.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingViewModel.startSteamPage() {
    gateway.startSteamQrSignIn()

    // collectLatest cancels the previous state's block when a new state arrives, so a newer state
    // during the one-second pause stops that completion.
    gateway.observeSteamSignIn().collectLatest { state ->
        uiState = uiState.copy(steamSignIn = state)
        if (state == SteamSignInUiState.Done) {
            // The account name is read only once sign-in reports Done.
            uiState = uiState.copy(steamAccountName = gateway.getSteamAccountName())
            delay(1000)
            completeSection(OnboardingSection.Steam, OnboardingPageState.Completed)
        }
    }
}
