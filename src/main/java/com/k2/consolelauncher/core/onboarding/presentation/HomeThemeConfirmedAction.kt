package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

/**
 * onHomeThemeConfirmed: saves the selected home theme and moves on to use case selection.
 */
internal class HomeThemeConfirmedAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    /**
     * Saves whichever theme is selected in state before the sound plays and the section changes.
     */
    override fun invoke() {
        model.homeSettingsManager.setTheme(model.currentState().selectedHomeTheme)
        model.emitEffect(OnboardingEffect.PlaySuccessSound)
        model.showSection(OnboardingSection.UseCaseSelection)
    }
}
