/*
 * Plays the success sound and moves onboarding to the RetroAchievements section, the same
 * destination the Esde media import skip uses, with no UI state change.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSkipInstallPlayers(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.moveToSection(OnboardingSection.RetroAchievements)
    }
}
