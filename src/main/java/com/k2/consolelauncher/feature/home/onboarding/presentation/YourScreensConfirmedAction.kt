/*
 * Confirms the screens step by saving the game screen held in uiState through the gateway, then
 * plays the success sound and opens the UseCaseSelection section.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/**
 * Pending display rotations are saved before the screen choice is stored.
 */
internal fun OnboardingViewModel.handleYourScreensConfirmed() {
    gateway
        .applyPendingRotations()
    gateway
        .setGameScreenChoice(
            choice = uiState.gameScreen,
        )
    emitEffect(OnboardingEffect.PlaySuccessSound)
    moveToSection(
        section = OnboardingSection.UseCaseSelection,
    )
}
