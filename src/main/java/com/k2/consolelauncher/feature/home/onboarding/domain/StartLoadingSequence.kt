/*
 * While the Loading section is shown and loading is incomplete, advances the loading message index
 * every five seconds, stopping once either condition fails.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.delay

internal suspend fun OnboardingViewModel.startLoadingSequence() {
    if (uiState.currentSection != OnboardingSection.Loading || uiState.loading.loadingComplete) return

    while (true) {
        delay(5000)
        // Rechecked after each delay because the section or completion state may change while
        // suspended.
        if (uiState.currentSection != OnboardingSection.Loading || uiState.loading.loadingComplete) return

        // The index climbs 0, 1, 2 and then stays at 2, while the loop keeps waiting for an exit
        // condition.
        uiState = uiState.copy(
            loadingMessageIndex = (uiState.loadingMessageIndex + 1).coerceAtMost(2)
        )
        if (uiState.currentSection != OnboardingSection.Loading || uiState.loading.loadingComplete) return
    }
}
