/*
 * Stores the chosen use case in the UI state, then plays the button sound; selecting again simply
 * replaces the stored choice, and no section change happens here.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleUseCaseSelected(
    selectedUseCase: OnboardingUseCase,
) {
    setUiState(
        uiState.copy(
            selectedUseCase = selectedUseCase,
        )
    )
    emitEffect(OnboardingEffect.PlayButtonSound)
}
