/*
 * Plays the success sound, then moves onboarding to the Discord section; the RetroAchievements
 * login and tutorial flags are left untouched.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingSkipRetroAchievements(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.moveToSection(OnboardingSection.Discord)
    }
}
