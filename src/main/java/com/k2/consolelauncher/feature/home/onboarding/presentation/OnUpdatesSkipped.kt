/*
 * Closes the updates-and-optimisation section as skipped: it plays the success sound, then calls
 * completeSection with that section and the Skipped page state, as Continue does with Completed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnUpdatesSkipped(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.completeSection(OnboardingSection.UpdatesAndOptimisation, OnboardingPageState.Skipped)
    }
}
