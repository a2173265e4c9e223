/*
 * A no-argument callback that plays the button sound effect and then moves the onboarding view
 * model to the Steam section, in that order.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingDiscordContinue(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.moveToSection(OnboardingSection.Steam)
    }
}
