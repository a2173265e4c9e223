package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/**
 * Continue action for the blocked platform generation state; all handling is left to the gateway.
 */
internal class OnboardingPlatformGenerationBlockedContinue(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.gateway.onPlatformGenerationBlockedContinue()
    }
}
