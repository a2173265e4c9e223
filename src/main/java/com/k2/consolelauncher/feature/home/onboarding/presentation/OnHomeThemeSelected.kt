/*
 * Handles a home-theme choice during onboarding: it writes the chosen theme into the view model's
 * UI state, then emits the button-sound effect.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnHomeThemeSelected(private val receiver: OnboardingViewModel) : (HomeThemes) -> Unit {
    override fun invoke(themes: HomeThemes) {
        // copy replaces only the selected theme and keeps every other UI field.
        receiver.uiState = receiver.uiState.copy(selectedHomeTheme = themes)
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
    }
}
