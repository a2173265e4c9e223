/*
 * Leaves the Steam step by playing the button sound, stopping any running steamJob, asking the
 * gateway to cancel sign-in, and then moving to the Loading section.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSkipSteam(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        // The ?. operator skips the cancel when steamJob is null, while the gateway cancel below
        // runs either way.
        receiver.steamJob?.cancel()
        receiver.gateway.cancelSteamSignIn()
        receiver.moveToSection(OnboardingSection.Loading)
    }
}
