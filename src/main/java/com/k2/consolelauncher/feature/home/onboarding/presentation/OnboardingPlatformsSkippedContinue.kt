/*
 * A no-argument callback that moves onboarding to the Discord section without emitting any sound
 * effect.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingPlatformsSkippedContinue(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.moveToSection(OnboardingSection.Discord)
    }
}
