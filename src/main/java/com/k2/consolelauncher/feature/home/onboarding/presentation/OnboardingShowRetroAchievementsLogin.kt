/*
 * Plays the button sound, then sets showRetroAchievementsLogin to true in the UI state; this
 * callback only raises the flag and never clears it.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingShowRetroAchievementsLogin(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        // copy keeps every other field of the current state as it is.
        receiver.setUiState(
            receiver.uiState.copy(
                showRetroAchievementsLogin = true,
            ),
        )
    }
}
