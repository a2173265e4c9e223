/*
 * Stores the chosen portrait home theme in the onboarding UI state and plays the button sound; the
 * confirmation action applies it only when a built-in second screen is present.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingPortraitHomeSelectedAction(private val receiver: OnboardingViewModel) :
    (HomeThemes) -> Unit {
    override fun invoke(theme: HomeThemes) {
        receiver.uiState = receiver.uiState.copy(selectedPortraitHome = theme)
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
    }
}
