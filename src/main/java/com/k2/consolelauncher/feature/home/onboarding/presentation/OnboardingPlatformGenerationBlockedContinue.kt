package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/**
 * Continue action for the blocked platform generation state; the platform step is recorded as Skipped and the flow moves on.
 */
internal class OnboardingPlatformGenerationBlockedContinue(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.completeSection(OnboardingSection.GeneratePlatforms, OnboardingPageState.Skipped)
    }
}
