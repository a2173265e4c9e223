package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSwapScreensAction(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // Resets the setup through the gateway and gives the button sound.
        receiver.gateway.resetSetup()
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
    }
}
