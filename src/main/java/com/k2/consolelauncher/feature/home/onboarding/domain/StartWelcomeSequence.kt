/*
 * Sets the welcome message index to 1 and then 2 at four-second intervals, then plays the success
 * sound and moves to SetAsDefault.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.delay

internal suspend fun OnboardingViewModel.startWelcomeSequence() {
    delay(4000)
    uiState = uiState.copy(welcomeMessageIndex = 1)
    delay(4000)
    uiState = uiState.copy(welcomeMessageIndex = 2)
    delay(4000)
    // Reached about twelve seconds after start; the sound is emitted before the section change.
    emitEffect(OnboardingEffect.PlaySuccessSound)
    moveToSection(OnboardingSection.SetAsDefault)
}
