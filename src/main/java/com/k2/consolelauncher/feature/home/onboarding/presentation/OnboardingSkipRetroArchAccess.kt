/*
 * Plays the success sound, marks retroArchAccessHandled, and moves onboarding to the
 * InstallEmulators section.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSkipRetroArchAccess(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        // The flag is set before the section change, so anything moveToSection reads from
        // retroArchAccessHandled already sees true.
        receiver.retroArchAccessHandled = true
        receiver.moveToSection(OnboardingSection.InstallEmulators)
    }
}
