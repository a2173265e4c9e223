/*
 * Plays the button sound and then moves to the Steam section, making exactly the same two calls as
 * the Discord continue callback.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSkipDiscord(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.moveToSection(OnboardingSection.Steam)
    }
}
