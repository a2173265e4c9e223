/*
 * Emits two effects in order, the button sound and then OpenHomeSettings, and leaves the UI state
 * and the current section unchanged.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSetAsDefaultClicked(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.emitEffect(OnboardingEffect.OpenHomeSettings)
    }
}
