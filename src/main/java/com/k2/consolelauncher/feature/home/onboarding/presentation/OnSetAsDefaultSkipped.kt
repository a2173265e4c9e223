/*
 * Skipping the set-as-default step plays the success sound, then asks the view model to move
 * onboarding on to the home-selection section.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnSetAsDefaultSkipped(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.moveToSection(OnboardingSection.HomeSelection)
    }
}
