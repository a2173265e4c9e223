/*
 * Emits a button-sound effect, then stores a copy of the current state with
 * showRetroAchievementsLogin set to true and every other field unchanged.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal fun OnboardingScreenModel.onShowRetroAchievementsLogin() {
    emitEffect(OnboardingEffect.PlayButtonSound)
    updateState(
        currentState().copy(
            showRetroAchievementsLogin = true,
        )
    )
}
