/*
 * Copies the default-launcher flag into UI state and may move onboarding forward.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection

internal suspend fun OnboardingViewModel.refreshDefaultLauncherAction() {
    // Only an explicit true counts as being the default launcher.
    val isDefaultLauncher = gateway.isDefaultLauncher() == true
    val wasDefaultLauncher = uiState.isDefaultLauncher
    setUiState(uiState.copy(isDefaultLauncher = isDefaultLauncher))

    // Onboarding moves to HomeSelection only on a false-to-true change while on SetAsDefault.
    if (isDefaultLauncher &&
        !wasDefaultLauncher &&
        uiState.currentSection == OnboardingSection.SetAsDefault
    ) {
        moveToSection(OnboardingSection.HomeSelection)
    }
}
