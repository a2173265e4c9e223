/*
 * Runs handleRetroAchievementsState each time the gateway's download flow emits true while the
 * RetroAchievements section is current.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingViewModel.observeAccounts() {
    // collectLatest cancels an unfinished handler once a newer value arrives.
    gateway.observeDownloads().collectLatest { accounts ->
        if (uiState.currentSection == OnboardingSection.RetroAchievements && accounts) {
            handleRetroAchievementsState()
        }
    }
}
