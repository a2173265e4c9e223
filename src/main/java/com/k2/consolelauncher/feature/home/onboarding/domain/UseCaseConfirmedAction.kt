/*
 * Applies the confirmed use case by matching the selected value to its selection step.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.useCaseConfirmedAction() {
    when (uiState.selectedUseCase) {
        OnboardingUseCase.ANDROID_ONLY -> applyAndroidOnlySelection()
        OnboardingUseCase.PLATFORMS_ONLY -> applyPlatformsOnlySelection()
        OnboardingUseCase.BOTH -> applyBothSelection()
    }
}
