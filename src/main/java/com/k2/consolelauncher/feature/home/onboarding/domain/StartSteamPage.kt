package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingViewModel.startSteamPage() {
    gateway.resetProgress()

    // collectLatest cancels the pending delay when a new state arrives, so only a Done that stays
    // put leads on.
    gateway.observeInstallState().collectLatest { state ->
        uiState = uiState.copy(steamSignIn = state)
        if (state == SteamSignInUiState.Done) {
            // The folder path is read only once sign-in reports Done.
            uiState = uiState.copy(currentFolderPath = gateway.getCurrentFolderPath())
            delay(1000)
            moveToSection(OnboardingSection.Loading)
        }
    }
}
