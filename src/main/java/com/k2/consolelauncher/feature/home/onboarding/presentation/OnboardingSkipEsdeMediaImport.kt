/*
 * Plays the success sound rather than the button sound, then moves onboarding to the
 * RetroAchievements section without changing any UI state field.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSkipEsdeMediaImport(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.moveToSection(OnboardingSection.RetroAchievements)
    }
}
