package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSwapScreensAction(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // Swaps the screens through the gateway and gives the button sound.
        receiver.gateway.rotateDisplays()
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
    }
}
